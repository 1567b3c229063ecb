/*
 * Concrete data binding for a toolbar-and-list screen: it maps the layout's views once and keeps a
 * report view model and an item model as variables. Setting either variable, or a change in one of
 * two observed LiveData values, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits and updates only the views they touch. The model's Boolean
 * LiveData drives the right icon's visibility, its list LiveData feeds the recycler, and the item
 * model becomes the recycler's adapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import fooditem.FoodItemViewModel;
import calorie.report.CalorieReportViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import app.model.food.FoodItem;

import java.util.List;

/**
 * Data binding class
 */
public final class ToolbarListBinding extends BindableListBinding2 {

    /**
     * Slots 3 to 6 are found by id, while slots 0 to 2 (root, right icon, recycler) are located by
     * their binding tags, so mapBindings is asked for 7 slots.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexMap = sparseIntArray;
        sparseIntArray.put(R.id.status_bar_space, 3);
        viewIndexMap.put(R.id.action_bar_view, 4);
        viewIndexMap.put(R.id.back_iv, 5);
        viewIndexMap.put(R.id.title_tv, 6);
    }

    /**
     * Bits: 1 means the Boolean LiveData changed, 2 the list LiveData changed, 4 the report view
     * model was set, 8 the item model was set, and 16 a full rebind. The -1 set in the constructor
     * is overwritten by invalidateAll.
     */
    public long dirtyFlags;

    public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexMap));
    }

    // Receives the views resolved from the layout once and hands them to the base binding.
    private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the action bar view, 5 the back icon, 1 the right icon and 2 the recycler,
        // matching viewIndexMap and the tagged slots.
        super(bindingComponent, root, (View) bindings[4], (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[1], (BindableRecyclerView) bindings[2]);
        dirtyFlags = -1L;
        rightIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Field id 0 means the whole LiveData value changed; any other id is ignored.
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeViewModelItemsLiveData(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only ids 29 and 1 are handled; returning false for any other id tells the caller that
        // this binding has no such variable.
        if (29 == variableId) {
            listViewModel = (CalorieReportViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            notifyPropertyChanged(29);
            requestRebind();
        } else if (1 == variableId) {
            setItemModel((FoodItemViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public final boolean onChangeViewModelItemsLiveData(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final void setItemModel(FoodItemViewModel itemModel) {
        // The item model is stored in the inherited listAdapter field, which executeBindings
        // reads.
        listAdapter = itemModel;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        MutableLiveData<Boolean> listViewModelIsLoadingState = null;
        int viewModelVisibleState = 0;
        MutableLiveData<List<FoodItem>> listViewModelItemsLiveData = null;
        List<FoodItem> itemViewModelItemsLiveDat = null;
        long dirtyFlagsLocal = 0;
        // Taking and clearing the flags under the lock means a change that arrives while the views
        // are updating sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0L;
        }
        CalorieReportViewModel listViewModel = this.listViewModel;
        FoodItemViewModel itemModel = listAdapter;
        // Masks: 23 = 16|4|2|1, covering any bit that needs a LiveData read; 21 = 16|4|1 covers
        // the icon, 22 = 16|4|2 the list, and 24 = 16|8 the adapter.
        if ((dirtyFlagsLocal & 23L) != 0) {
            if ((dirtyFlagsLocal & 21L) != 0) {
                if (listViewModel != null) {
                    listViewModelIsLoadingState = listViewModel.metricLiveData;
                }
                // Re-registering moves the observer on local field 0 to the current model's
                // LiveData, or drops it when the model is null.
                updateLiveDataRegistration(0, listViewModelIsLoadingState);
                boolean uiModelVisibleState = safeUnbox(
                        listViewModelIsLoadingState != null ? listViewModelIsLoadingState.getValue()
                                : null);
                if ((dirtyFlagsLocal & 21L) != 0) {
                    if (uiModelVisibleState) {
                        dirtyFlagsLocal |= 64L;
                    } else {
                        dirtyFlagsLocal |= 32L;
                    }
                }
                // A null model or null value unboxes to false, which leaves the icon VISIBLE (0);
                // true gives GONE (8).
                viewModelVisibleState = uiModelVisibleState ? 8 : 0;
            }
            if ((dirtyFlagsLocal & 22L) != 0) {
                if (listViewModel != null) {
                    listViewModelItemsLiveData = listViewModel.itemsLiveData;
                }
                updateLiveDataRegistration(1, listViewModelItemsLiveData);

                if (listViewModelItemsLiveData != null) {
                    itemViewModelItemsLiveDat = listViewModelItemsLiveData.getValue();
                }
            }
        }
        if ((dirtyFlagsLocal & 21) != 0) {
            rightIcon.setVisibility(viewModelVisibleState);
        }
        if ((dirtyFlagsLocal & 24) != 0) {
            lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt.setRecyclerAdapter(
                    recyclerView, itemModel);
        }
        // Example: when the list LiveData emits, onFieldChange sets bit 2. Here 2 & 22 is nonzero,
        // so the recycler gets the new list, while 2 & 21 and 2 & 24 are zero, so the icon and
        // adapter are left untouched.
        if ((dirtyFlagsLocal & 22) != 0) {
            recyclerView.setViewData(itemViewModelItemsLiveDat);
        }
    }
}
