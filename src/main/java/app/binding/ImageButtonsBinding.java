/*
 * Abstract binding base that keeps two image views, a page view and two CalorieTitleData slots;
 * the constructor reserves no observable field slots.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.config.CalorieTitleData;

public abstract class ImageButtonsBinding extends ViewDataBinding {
    public final AppCompatImageView addFood;
    public final AppCompatImageView bgIv;
    public CalorieTitleData container;
    public final View pageOne;

    public ImageButtonsBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, View view2) {
        super(obj, view, 0);
        this.addFood = appCompatImageView;
        this.bgIv = appCompatImageView2;
        this.pageOne = view2;
        // leftButton and rightButton alias the same views as addFood and bgIv, so either name
        // reaches one instance.
        this.leftButton = appCompatImageView;
        this.rightButton = appCompatImageView2;
    }

    // The names CalorieTitleBinding binds them by: the icon, the arrow, and its CalorieTitleData.
    public final AppCompatImageView leftButton;
    public final AppCompatImageView rightButton;
    public CalorieTitleData mModel;
}
