/*
 * Holds a divider image and a text label set by the constructor, plus a public CalorieItem tag
 * that starts null; assigning tag is a plain field write and triggers no rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model.guide.CalorieItem;

public abstract class BaseLevelButtonBinding extends ViewDataBinding {
    public final AppCompatImageView divider;

    public final TextView label;

    public CalorieItem tag;

    public BaseLevelButtonBinding(Object bindingComponent, View root, AppCompatImageView divider, TextView label) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.label = label;
    }
}
