/*
 * Wraps a root view only: no bound views, no variables and no observed fields.
 */
package app.binding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class GuideBmrBinding extends ViewDataBinding {
    public GuideBmrBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
