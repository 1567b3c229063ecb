/*
 * Fills a BindableRecyclerView from two variables: a MineAdapter used as the list adapter, and a
 * MineViewModel whose items LiveData supplies the list data. Mask bits: 1 means the items LiveData
 * emitted (local field 0), 2 means the view model was set (id 29), 4 means the adapter was set (id
 * 17), and 8 means full invalidation. executeBindings re-registers and reads the LiveData when any
 * bit in mask 11 (1, 2, 8) is set, and sets the adapter when any bit in mask 12 (4, 8) is set.
 * Within one pass the adapter is applied before the data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.MutableLiveData;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;

import java.util.List;

import app.callback.MineAdapter;
import app.stepdetail.MineViewModel;

public final class SettingsBinding3 extends RecyclerListBinding4 {

    /**
     * Maps ids to slots 2–5. Slot 0 (the root) and slot 1 (the recycler view) are not in the map.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.status_bar_space, 2);
        sparseIntArray.put(R.id.iv_bg, 3);
        sparseIntArray.put(R.id.title_tv, 4);
        sparseIntArray.put(R.id.setting_iv, 5);
    }

    public SettingsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the recycler view and the four id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private SettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass parameter order: recycler view (1), setting icon (5), status bar space (2).
        super(bindingComponent, root, (BindableRecyclerView) bindings[1], (AppCompatImageView) bindings[5], (Space) bindings[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so this pass uses one consistent pair.
        MineViewModel mineViewModel = this.listViewModel;
        MineAdapter mineAdapter = this.uiState;
        List<MineAdapter.ItemType> list = null;
        if ((dirtyFlags & 11L) != 0) {
            MutableLiveData<List<MineAdapter.ItemType>> data = null;
            if (mineViewModel != null) {
                data = mineViewModel.items;
            }
            // Ties the LiveData to local field 0, so each emission calls onFieldChange(0, …, 0)
            // and sets bit 1. Passing null drops any earlier registration. The LiveData is
            // observed only while a lifecycle owner is set.
            updateLiveDataRegistration(0, data);
            if (data != null) {
                // getValue can return null before the first value is posted, and the recycler then
                // receives null.
                list = data.getValue();
            }
        }
        // Example: after setVariable(29, vm) the mask is 2. 2 & 11 is nonzero, so the list is
        // re-read; 2 & 12 is 0, so the adapter is left as it was.
        if ((dirtyFlags & 12L) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, mineAdapter);
        }
        if ((dirtyFlags & 11L) != 0) {
            this.recyclerView.setViewData(list);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with fieldId 0 counts as a change; every other combination returns
        // false and schedules nothing.
        boolean done = false;
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            done = true;
        }
        return done;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean done = true;
        // Id 29 is stored here directly, while id 17 goes through the public setter so the same
        // path serves both callers.
        if (29 == variableId) {
            this.listViewModel = (MineViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(29);
            requestRebind();
        } else if (17 == variableId) {
            setViewModel((MineAdapter) variable);
        } else {
            done = false;
        }
        return done;
    }

    /**
     * Stores the adapter, marks bit 4, notifies listeners on id 17 and schedules a pass; the pass
     * only re-applies the adapter, not the list.
     */
    public final void setViewModel(@Nullable MineAdapter variable) {
        this.uiState = variable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
