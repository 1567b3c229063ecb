/*
 * Binds the store-data tip dialog's root into DialogStoreDataTipBinding without binding any data.
 * The constructor maps one slot, clears the root's binding tag and registers itself on the root.
 * The other methods only keep the dirty flag that the rebind cycle reads.
 */
package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.DialogStoreDataTipBinding;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/** dialog_store_data_tip: the tip dialog's root. */
public class StoreDataTipDialogBinding extends DialogStoreDataTipBinding {
    private long mDirtyFlags = -1;

    public StoreDataTipDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private StoreDataTipDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // DialogStoreDataTipBinding takes no view references here, so only the root is passed up.
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests its first rebind.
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
