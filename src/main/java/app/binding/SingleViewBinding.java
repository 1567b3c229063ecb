/*
 * Exposes a single divider view from an inflated layout, with no observed fields and no binding
 * logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
    public final View viewDivider;

    public SingleViewBinding(Object _bindingComponent, View _root
            , View viewDivider) {
        super(_bindingComponent, _root, 0);
        this.viewDivider = viewDivider;
    }
}
