/*
 * Abstract binding that holds a background view and an icon image for subclasses. The constructor
 * takes the background first, then the icon, and observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final View backgroundView;

    public ImageItemBinding(final Object bindingComponent, final View root
        , final View backgroundView, final AppCompatImageView iconView) {
        super(bindingComponent, root, 0);
        this.backgroundView = backgroundView;
        this.iconView = iconView;
    }
}
