/*
 * Passes the root view and component up with no observable field slots reserved.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(View view, Object obj) {
        super(obj, view, 0);
    }
}
