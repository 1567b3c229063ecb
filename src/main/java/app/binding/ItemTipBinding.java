/*
 * Holds the icon, title and subtitle views of a tip row together with its CalorieItem; subclasses
 * supply setItem to take the item.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model.guide.CalorieItem;

public abstract class ItemTipBinding extends ViewDataBinding {
    public CalorieItem item;
    public final AppCompatImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Unlike the other bindings here, the binding component comes last; it is passed to the
     * superclass with zero tracked local fields.
     */
    public ItemTipBinding(View root
            , TextView titleText, TextView subtitleText, AppCompatImageView icon, Object bindingComponent
    ) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(CalorieItem item);
}
