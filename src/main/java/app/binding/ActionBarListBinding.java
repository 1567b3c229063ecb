/*
 * Binds a screen with a back-arrow action bar and a list. A list view model's items LiveData feeds
 * the recycler's data, and a separate item view model picks the recycler adapter. Setters and
 * LiveData callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * snapshots those bits and touches only the views whose inputs changed. Bits: 0x1 items value
 * changed, 0x2 list model replaced, 0x4 item model replaced, 0x8 full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import calorie.report.FoodListViewModel;
import app.model.food.FoodItem;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import fooditem.FoodItemViewModel;

import java.util.List;

public final class ActionBarListBinding extends ItemRecyclerBinding {

    /**
     * Maps layout ids to slots in the mapped view array; slot 0 is the root and slot 1, the
     * recycler, is not listed here.
     */
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.status_bar_space, 2);
        VIEW_IDS.put(R.id.action_bar_view, 3);
        VIEW_IDS.put(R.id.back_iv, 4);
        VIEW_IDS.put(R.id.title_tv, 5);
    }

    /**
     * mapBindings walks the root and fills an array of 6 slots from these ids; the private
     * constructor then picks views out of it by slot.
     */
    public ActionBarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ActionBarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (BindableRecyclerView) bindings[1]
        );
        // All bits are set only until invalidateAll below narrows them to the single full-rebind
        // bit 0x8.
        this.dirtyFlags = 0xffffffffffffffffL;

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.itemList.setTag(null);
        // Lets this binding be found again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any pending partial bits are replaced by 0x8,
            // which every block in executeBindings tests for.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items LiveData registered in executeBindings; returning true tells
        // the caller a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeAdapterModelItems(object, fieldId);
        }
        return false;
    }

    private boolean onChangeAdapterModelItems(Object object, int fieldId) {
        switch (fieldId) {
            // A LiveData value change arrives as field id 0; any other id returns false and
            // schedules nothing.
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any id other than 29 or 1 returns false, so the caller learns this layout has no such
        // variable.
        if (29 == variableId) {
            this.adapterModel = (FoodListViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(29);
            requestRebind();
        } else if (1 == variableId) {
            setItem((FoodItemViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replacing the item model only sets 0x4, so the next pass resets the adapter without
     * rereading the list items.
     */
    public final void setItem(FoodItemViewModel Item) {
        this.viewModel = Item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so bits set by another thread during binding survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FoodListViewModel adapterModel = this.adapterModel;
        FoodItemViewModel viewModel = this.viewModel;
        MutableLiveData<List<FoodItem>> adapterModelItems = null;
        List<FoodItem> adapterModelItemsGetValue = null;

        if ((dirtyFlags & 0xbL) != 0) {
            // read adapterModel.items
            if (adapterModel != null) {
                adapterModelItems = adapterModel.items;
            }
            // Called even with null, which drops the observer on a previous items LiveData when
            // the list model is removed.
            updateLiveDataRegistration(0, adapterModelItems);

            if (adapterModelItems != null) {
                // read adapterModel.items.getValue()
                adapterModelItemsGetValue = adapterModelItems.getValue();
            }
        }
        // 0xc is 0x4 or 0x8. Example: after setItem alone the flags are 0x4; 0x4 & 0xb is 0, so
        // the list data is left alone while the adapter is replaced.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.itemList, viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // A null model or a null LiveData value passes null to the recycler here.
            this.itemList.setViewData(adapterModelItemsGetValue);
        }
    }
}
