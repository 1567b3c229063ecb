/*
 * Binds a layout that holds only its root ConstraintLayout and has no variables or views to
 * update. Construction maps one slot, tags the view with this binding and calls invalidateAll;
 * executeBindings then just clears the pending flag.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class RootLayoutBinding extends BaseBinding2 {
    public long dirtyFlags = -1L;

    public RootLayoutBinding(DataBindingComponent component, View view) {
        // Views are mapped once and handed to the constructor below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private RootLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The parent takes the view first and the component second, the reverse of this
        // constructor's order.
        super(view, component);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts every variable id without storing the value, since nothing in this layout reads
        // one.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
