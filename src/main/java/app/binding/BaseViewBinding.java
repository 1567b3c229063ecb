/*
 * Abstract binding base that passes component and root to ViewDataBinding and observes no local
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseViewBinding extends ViewDataBinding {
    public BaseViewBinding(final Object bindingComponent, final View root) {
        super(bindingComponent, root, 0);
    }
}
