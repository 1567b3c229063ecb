/*
 * Binds a layout whose only view is a RecyclerView, with no variables. The constructor maps one
 * slot, passes the recycler view to the superclass, tags the root and requests a first rebind. The
 * dirty flag is 1 after invalidateAll and 0 after executeBindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class RecyclerBinding3 extends RecyclerBinding2 {
    /**
     * -1 keeps the binding pending until its first executeBindings.
     */
    public long dirtyFlags = -1L;

    public RecyclerBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a one-slot array, and slot 0 holds the recycler view.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.rvList.setTag(null);
        // Tags the root so the library can find this binding from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
