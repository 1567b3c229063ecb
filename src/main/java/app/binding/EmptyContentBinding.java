/*
 * Base binding with no views of its own and zero local observed-field slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyContentBinding extends ViewDataBinding {
    public EmptyContentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
