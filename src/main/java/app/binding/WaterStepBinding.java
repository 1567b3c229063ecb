/*
 * Abstract binding with no views, variables or bind logic of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WaterStepBinding extends ViewDataBinding {
    public WaterStepBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
