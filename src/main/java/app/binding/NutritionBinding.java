/*
 * Abstract binding base with no views or variables; subclasses supply the bind logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NutritionBinding extends ViewDataBinding {
    public NutritionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
