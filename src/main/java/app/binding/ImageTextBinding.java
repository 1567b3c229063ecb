/*
 * Holds an icon view and two text views, plus presenter and item fields that start null; setItem
 * is abstract, so the concrete binding decides how an item reaches the views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.config.DialogState;
import app.config.FoodPresenter;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final AppCompatImageView ivIcon;
    public final AppCompatTextView tvFirst;
    public final AppCompatTextView tvSecond;
    public FoodPresenter presenter;
    public DialogState item;

    public ImageTextBinding(Object _bindingComponent, View _root
            , AppCompatImageView ivIcon, AppCompatTextView tvFirst, AppCompatTextView tvSecond) {
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        // emptyLayout is therefore the same view as the binding root.
        this.emptyLayout = _root;
    }

    /** The included layout's root, whose visibility the including page sets. */
    public final View emptyLayout;

    public abstract void setItem(DialogState item);
}
