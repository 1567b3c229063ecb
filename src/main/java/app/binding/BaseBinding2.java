/*
 * Base binding for a layout with no view fields of its own and no observed local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding  {
    public BaseBinding2(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }
}
