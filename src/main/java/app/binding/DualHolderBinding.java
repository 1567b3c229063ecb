/*
 * Base binding that holds two included child bindings. The 2 passed to ViewDataBinding reserves
 * two local observed-field slots for subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DualHolderBinding extends ViewDataBinding {
    public final TextInputBinding firstHolder;
    public final HorizontalProgressBinding secondHolder;

    public DualHolderBinding(Object bindingComponent, View root,
            TextInputBinding first, HorizontalProgressBinding second) {
        super(bindingComponent, root, 2);
        firstHolder = first;
        secondHolder = second;
    }
}
