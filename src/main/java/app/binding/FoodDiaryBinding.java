/*
 * Binds the food diary screen. The constructor maps the inflated view tree into a fixed array of
 * views and hands them to ContentListBinding. Data comes from a FoodEntryList view model and a
 * ListAdapterEx, and goes into the recycler view and the total text. A change arrives through
 * setVariable, setListAdapter or one of the two observed LiveData values (list and title). Each
 * change sets a bit in mDirtyFlags and requests a rebind, and executeBindings later takes and
 * clears those bits and updates only the views they cover. The included toolbar and empty-state
 * bindings are invalidated, given the lifecycle owner and executed along with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.config.CalorieTitleData;
import app.velsavan.FoodEntryList;
import app.tracker.meal.ListAdapterEx;
import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import adapters.TextBindingAdapter;

import java.util.ArrayList;

public final class FoodDiaryBinding extends ContentListBinding {
    /**
     * At layout index 0 the left_x_top_bar layout is included as binding slot 4, and at index 3
     * the btn_plus_addtxt layout is included as slot 5; the size 15 matches the slot count given
     * to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that carry no binding expression to their slot in the bindings array, so the
     * constructor can reach them by index, for example ll_ad_layout at 14.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] strArr = {StringDecoder.decode("", "")};
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, strArr, new int[]{4}, new int[]{R.layout.left_x_top_bar});
        String[] strArr2 = {StringDecoder.decode("", "")};
        sIncludes.setIncludes(3, strArr2, new int[]{5}, new int[]{R.layout.btn_plus_addtxt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fd_scroll_layout, 6);
        sViewsWithIds.put(R.id.guide_begin, 7);
        sViewsWithIds.put(R.id.guide_end, 8);
        sViewsWithIds.put(R.id.view_eaten_bg, 9);
        sViewsWithIds.put(R.id.tv_burn, 10);
        sViewsWithIds.put(R.id.tv_burned_value_unit, 11);
        sViewsWithIds.put(R.id.v_divider, 12);
        sViewsWithIds.put(R.id.cd_rv_bot, 13);
        sViewsWithIds.put(R.id.ll_ad_layout, 14);
    }

    /**
     * Pending-update bits are 0x2 for the list LiveData, 0x8 for the title LiveData, 0x10 for the
     * view model, 0x20 for the list adapter and 0x40 for a full rebind. Starting at -1 keeps every
     * bit pending until the constructor's invalidateAll sets the flags to 0x40.
     */
    public long mDirtyFlags = -1;

    public FoodDiaryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 15-slot array, which the private constructor then
        // casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FoodDiaryBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its slot in sIncludes or sViewsWithIds: slots 4 and 5 hold the
        // included bindings, and slots 2 and 1 hold the recycler view and the total text.
        super(
                bindingComponent,
                root,
                (FoodSportIconBinding) bindings[4],
                (EmptyStateBinding) bindings[5],
                (BindableRecyclerView) bindings[2],
                (LinearLayout) bindings[14],
                (TextView) bindings[1],
                (View) bindings[12],
                (View) bindings[9]);
        // the included layouts report their changes to this binding
        ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ViewDataBinding binding1 = this.emptyBinding;
        if (binding1 != null) {
            setContainedBinding(binding1);
        }
        // These tags were only needed by mapBindings to find the slots, so they are cleared once
        // the slots are filled.
        this.recyclerView.setTag(null);
        this.vTotalEat.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        View root1 = root;
        // Storing this binding on the root lets the data binding library return it later for the
        // same view.
        root1.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first pass, so the fixed values are filled in
        // even if no variable is ever set.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The binding counts as pending if any of its own bits is set or if either included
        // binding has pending work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flags are replaced, not ORed, with the full-rebind bit 0x40. Every mask tested
            // in executeBindings contains 0x40, so every view is refreshed.
            this.mDirtyFlags = 0x40L;
        }
        this.toolbarBinding.invalidateAll();
        this.emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The included bindings get the same owner, so their LiveData observers follow this
        // screen's lifecycle.
        super.setLifecycleOwner(owner);
        this.toolbarBinding.setLifecycleOwner(owner);
        this.emptyBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots passed to updateLiveDataRegistration: 1 is the list
        // LiveData and 3 is the title LiveData. A fieldId of 0 means the whole value changed, and
        // returning true tells the library to rebind.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeList(fieldId);
            case 2:
                return onChangeUser(fieldId);
            case 3:
                return onChangeTitle(fieldId);
        }
        return false;
    }

    public final boolean onChangeList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUser(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 15 is the view model and id 29 is the list adapter; any other id is rejected
        // by returning false.
        if (15 == variableId) {
            this.viewModel = (FoodEntryList) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            notifyPropertyChanged(15);
            requestRebind();
        } else if (29 == variableId) {
            setListAdapter((ListAdapterEx) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the adapter marks bit 0x20. Both the list and the title LiveData come from the
     * adapter, so both are read again on the next pass.
     */
    public final void setListAdapter(ListAdapterEx ListAdapter) {
        this.mListAdapter = ListAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x20;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated therefore sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String titleUser1 = null;
        ArrayList recyclerViewDataList = null;
        ListAdapterEx listAdapter = this.mListAdapter;
        FoodEntryList viewModel = this.viewModel;
        MutableLiveData<ArrayList<CalorieTitleData>> listLdList1 = null;
        MutableLiveData<String> userLdString = null;

        // 0x6a is the union of the list mask 0x62 and the title mask 0x68, so the adapter is read
        // only when one of them is dirty.
        if ((dirtyFlags & 0x6aL) != 0) {

            // For example, after setListAdapter the flags are 0x20: 0x20 & 0x62 is non-zero, so
            // the list is read again, but 0x20 & 0x50 is zero, so the recycler adapter is not
            // reset.
            if ((dirtyFlags & 0x62L) != 0) {

                if (listAdapter != null) {
                    // read listAdapter.list
                    listLdList1 = listAdapter.list;
                }
                // Registering slot 1 observes the current list LiveData, and its later changes
                // come back through onChangeList as bit 0x2. With no adapter, null is registered
                // and the view data stays null.
                updateLiveDataRegistration(1, listLdList1);


                if (listLdList1 != null) {
                    // read listAdapter.list.getValue()
                    recyclerViewDataList = listLdList1.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (listAdapter != null) {
                    // read listAdapter.title
                    userLdString = listAdapter.title;
                }
                // Slot 3 observes the title LiveData, whose later changes come back through
                // onChangeTitle as bit 0x8.
                updateLiveDataRegistration(3, userLdString);


                if (userLdString != null) {
                    // read listAdapter.title.getValue()
                    titleUser1 = userLdString.getValue();
                }
            }
        }
        // The toolbar icon and the empty-state text and icon are fixed values that depend on no
        // variable, so they are set only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            this.toolbarBinding.setProgress(R.drawable.vector_ic_back_affordance);
            this.toolbarBinding.setSelected(true);
            this.emptyBinding.setTitle(getRoot().getResources().getString(2131820597));
            this.emptyBinding.setCount(R.drawable.ic_white_plus_14_14);
        }
        // The recycler adapter is rebuilt from the view model only on a full rebind or when the
        // view model itself changes.
        if ((dirtyFlags & 0x50L) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, viewModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.recyclerView.setViewData(recyclerViewDataList);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextBindingAdapter.setText(this.vTotalEat, titleUser1);
        }
        // The included bindings run after this one, so they pick up the values just set on them in
        // the same frame.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.emptyBinding);
    }
}
