/*
 * Binds an empty list row that has nothing to show: mapBindings yields only the root, no variable
 * is accepted and no observable field is watched. The dirty flag is its only state. invalidateAll
 * sets it to 1, executeBindings sets it to 0, and hasPendingBindings reads it under the same lock.
 */
package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/** rv_empty_item: an empty list item; it binds no view, the root is all that is shown. */
public class RvEmptyItemBinding extends ViewDataBinding {
    /**
     * -1 sets every bit, so a check made before any rebind reports pending work.
     */
    private long mDirtyFlags = -1;

    public RvEmptyItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RvEmptyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Synchronized like the writers, so a check from another thread sees the latest flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
