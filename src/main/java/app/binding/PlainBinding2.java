/*
 * Abstract binding base with only a root view and no observed fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBinding2 extends ViewDataBinding {
    public PlainBinding2(Object o, View root) {
        super(o, root, 0);
    }
}
