package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import app.velsavan.SelectPopupAdapter;
import app.diary.FoodSearchVm;

/**
 * Binds a recycler view, a title text and a second text to a SelectPopupAdapter and a
 * FoodSearchVm. setAdapter and setViewModel store their value, set a dirty bit and request a
 * rebind. The view model's two LiveData values are observed through local fields 0 and 1, and
 * their changes set their own bits via onFieldChange. executeBindings takes and clears the bits
 * under the lock and reapplies only the views whose mask overlaps them.
 */
public final class PopFoodSearchBinding extends RecyclerBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long pendingFlags = -1L;

    static {
        // Only the content container has an id. Slots 0 to 3 come from binding tags, which is why
        // those four views have their tags cleared after lookup and slot 4 does not.
        viewsWithIds.put(R.id.pop_food_search_content, 4);
    }

    public PopFoodSearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private PopFoodSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 3 recycler, 1 title text, 4 content LinearLayout, 0 root FrameLayout, 2
        // noInfo text.
        super(bindingComponent, root, (BindableRecyclerView) bindings[3], (TextView) bindings[1],
                (LinearLayout) bindings[4], (FrameLayout) bindings[0], (TextView) bindings[2]);
        recyclerView.setTag(null);
        titleView.setTag(null);
        rootLayout.setTag(null);
        noInfoView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        String noInfoStr = null;
        int resultTextRes = 0;
        SelectPopupAdapter adapter = this.adapter;
        FoodSearchVm viewModel = this.viewModel;

        // flag bits: 1 noInfoStr, 2 resultTextRes, 4 adapter, 8 viewModel, 16 everything
        if ((dirtyFlags & 27) != 0) {
            // Mask 25 is bits 1, 8 and 16, mask 26 is bits 2, 8 and 16, and the outer mask 27 is
            // their union. A LiveData value is read only when something feeding that text changed.
            if ((dirtyFlags & 25) != 0) {
                MutableLiveData<String> viewModelNoInfoStr = null;
                if (viewModel != null) {
                    // read viewModel.noInfoStr
                    viewModelNoInfoStr = viewModel.noInfoStr;
                }
                // Local field 0 now observes the current view model's noInfoStr. Registering on
                // each pass makes a view model swap follow the new LiveData.
                updateLiveDataRegistration(0, viewModelNoInfoStr);

                if (viewModelNoInfoStr != null) {
                    // read viewModel.noInfoStr.getValue()
                    noInfoStr = viewModelNoInfoStr.getValue();
                }
            }
            if ((dirtyFlags & 26) != 0) {
                MutableLiveData<Integer> viewModelResultTextRes = null;
                if (viewModel != null) {
                    // read viewModel.resultTextRes
                    viewModelResultTextRes = viewModel.resultTextRes;
                }
                updateLiveDataRegistration(1, viewModelResultTextRes);

                // safeUnbox turns a missing view model, LiveData or value into 0.
                resultTextRes = ViewDataBinding.safeUnbox(
                        viewModelResultTextRes != null ? viewModelResultTextRes.getValue() : null);
            }
        }
        // Mask 20 is bits 4 and 16. For example, setAdapter sets bit 4, so only this block runs.
        // setViewModel sets bit 8, which hits masks 25 and 26 but not 20, so both texts are
        // rebound and the adapter is not.
        if ((dirtyFlags & 20) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 26) != 0) {
            this.titleView.setText(resultTextRes);
        }
        if ((dirtyFlags & 25) != 0) {
            TextBindingAdapter.setText(this.noInfoView, noInfoStr);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 16 is in every mask, so the next pass rereads both LiveData values and
                // applies all three views.
                pendingFlags = 16;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot given to updateLiveDataRegistration: a noInfoStr change
        // arrives as local field 0 and sets bit 1, and a resultTextRes change arrives as local
        // field 1 and sets bit 2. Returning true lets the base schedule a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            pendingFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onFieldChange(fieldId);
        }
        return false;
    }
    /**
     * Handles local field 1; only fieldId 0 marks bit 2 and reports a change.
     */
    public final boolean onFieldChange(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        pendingFlags |= 2;
                }
                return true;
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 15 and 29 are routed to the typed setters, which also notify and request the rebind;
        // any other id returns false.
        if (15 == variableId) {
            setAdapter((SelectPopupAdapter) variable);
        } else if (29 == variableId) {
            setViewModel((FoodSearchVm) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAdapter(SelectPopupAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            pendingFlags |= 4;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setViewModel(FoodSearchVm ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            pendingFlags |= 8;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }
}
