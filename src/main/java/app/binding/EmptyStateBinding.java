/*
 * Binds a layout whose only collected view is its root ConstraintLayout, with no variables and no
 * observed fields. One dirty bit is set by invalidateAll, which also requests a rebind, cleared by
 * executeBindings and reported by hasPendingBindings.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class EmptyStateBinding extends ViewBindingBase {
    public long mDirtyFlags;

    public EmptyStateBinding(final DataBindingComponent bindingComponent, final View view) {
        super(view, bindingComponent);
        // A count of one with no include table and no id table collects only the root, at slot 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.ViewIds.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean r(final int n, final int n2, final Object o) {
        return false;
    }
}
