/*
 * Binds a layout holding one BindableRecyclerView to a RecyclerViewModel. setVariable stores the
 * view model and marks bit 0x1, and invalidateAll marks bit 0x2. When either bit is set,
 * executeBindings hands the model's recyclerViewData list to the recycler view. The list is read
 * as a plain field, not observed, so a change inside the model shows only after the variable is
 * set again or the binding is invalidated.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.config.RecyclerViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import java.util.ArrayList;

public final class RecyclerListBinding extends BindableListBinding {

    /**
     * Bit 0x1 means the view model was set and 0x2 means a full rebind; -1 keeps all bits pending
     * until the constructor runs invalidateAll.
     */
    public long mDirtyFlags = -1;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // There are two slots, the root layout at 0 and the recycler view at 1, with no included
        // layouts and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private RecyclerListBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BindableRecyclerView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        View root1 = root;
        root1.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 18 is the view model; any other id returns false.
        if (18 == variableId) {
            this.viewModel = (RecyclerViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            notifyPropertyChanged(18);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecyclerViewModel viewModel = this.viewModel;
        ArrayList recyclerViewData = null;

        // Mask 0x3 covers both bits. With a null view model the recycler view receives null data.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.recyclerViewData
                recyclerViewData = viewModel.recyclerViewData;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setViewData(recyclerViewData);
        }
    }
}
