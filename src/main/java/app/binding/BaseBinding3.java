/*
 * Abstract data-binding base holding only the root view, with no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding3 extends ViewDataBinding {
    public BaseBinding3(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
