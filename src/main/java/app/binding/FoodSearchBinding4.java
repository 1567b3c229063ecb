/*
 * Binds the food search screen's views to a FoodSearchVm and a SelectPopupAdapter, which arrive
 * through setVariable or setViewModel. Each change source owns one bit of dirtyFlags: the eight
 * LiveData observed in slots 0, 1, 2, 4, 5, 6, 8 and 9, the two included layouts in slots 3 and 7,
 * the adapter (0x400), the view model (0x800) and a full refresh (0x1000). Setters and
 * onFieldChange only set bits and request a rebind. executeBindings later takes and clears the
 * bits, re-reads just the LiveData whose inputs changed, and pushes the values into the views and
 * the two included bindings. SearchTextListener carries typed search text back into the view
 * model's query LiveData.
 */
package app.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.tabs.TabLayout;

import adapters.DimensionBindingAdapter;
import adapters.TextBindingAdapter;
import strings.StringDecoder;

import app.diary.FoodSearchVm;
import app.config.RecyclerViewModel;
import app.velsavan.SelectPopupAdapter;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.FoodSearchViewPager;

import java.util.ArrayList;

public final class FoodSearchBinding4 extends FoodSearchBinding3 {

    /**
     * Sized for the 27 slots of the bindings array; slot 0, the root, hosts the two included
     * layouts placed in slots 10 and 11.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(27);

    /**
     * Views that take part in no binding expression, mapped by id to the fixed slots 12 to 26 so
     * mapBindings can place them in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;

    /**
     * One shared instance; executeBindings attaches it to etSearch only on a pass that carries the
     * full-refresh bit 0x1000.
     */
    public final SearchTextListener searchTextListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x1000.
     * Bits 0x1 to 0x200 follow the observed slots 0 to 9 in order, 0x400 is the adapter and 0x800
     * the view model.
     */
    public long dirtyFlags = -1L;

    static {
        // Tag names of the two includes, paired by position with slots 10 and 11 and with the two
        // layouts in the next call.
        String[] includeLayouts = {StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        sIncludes.setIncludes(0, includeLayouts, new int[]{10, 11}, new int[]{R.layout.pop_food_search_sel, R.layout.pop_food_search_nhf});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_space, 12);
        sViewsWithIds.put(R.id.fs_meal_sel_layout, 13);
        sViewsWithIds.put(R.id.meal_sel_arrow, 14);
        sViewsWithIds.put(R.id.fs_close_icon, 15);
        sViewsWithIds.put(R.id.tp_bar_barrier, 16);
        sViewsWithIds.put(R.id.fs_edt_bg, 17);
        sViewsWithIds.put(R.id.fs_search_img, 18);
        sViewsWithIds.put(R.id.fs_scan_btn, 19);
        sViewsWithIds.put(R.id.fs_edt_bt, 20);
        sViewsWithIds.put(R.id.fs_quick_log, 21);
        sViewsWithIds.put(R.id.fs_create_food, 22);
        sViewsWithIds.put(R.id.ll_ad_layout, 23);
        sViewsWithIds.put(R.id.fs_add_btn_layout, 24);
        sViewsWithIds.put(R.id.fs_progress_layout, 25);
        sViewsWithIds.put(R.id.fs_progress_bar, 26);
    }

    /**
     * mapBindings walks the view tree once and fills a 27-element array: slot 0 is the root
     * ConstraintLayout, slots 1 to 9 are views with bindings, 10 and 11 are the included bindings,
     * and 12 to 26 are the id-only views.
     */
    public FoodSearchBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes,
                sViewsWithIds));
    }

    private FoodSearchBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast by slot and passed in the order the parent constructor expects. Changing
        // a slot number here without changing the tables above would hand the parent the wrong
        // view or cause a ClassCastException.
        super(bindingComponent, root, (ImageView) bindings[1], (LinearLayout) bindings[24],
                (ConstraintLayout) bindings[7], (AppCompatImageView) bindings[15], (LinearLayout) bindings[22],
                (View) bindings[17], (TextView) bindings[8], (View) bindings[13], (ProgressBar) bindings[26],
                (LinearLayout) bindings[25], (LinearLayout) bindings[21], (ImageView) bindings[19],
                (EditText) bindings[3], (TextView) bindings[9], (LinearLayout) bindings[23],
                (AppCompatImageView) bindings[14], (TextView) bindings[2], (RecyclerBinding) bindings[10],
                (BaseFrameBinding) bindings[11], (TabLayout) bindings[5], (FoodSearchViewPager) bindings[6]);
        this.searchTextListener = new SearchTextListener();
        // Clears the tags that mapBindings used to locate the bound views, so the tags no longer
        // hold that binding data.
        this.ivIcon.setTag(null);
        this.layoutRoot.setTag(null);
        this.tvTitle.setTag(null);
        this.etSearch.setTag(null);
        this.tvCancel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[4];
        this.rootLayout.setTag(null);
        this.tvTitleRes.setTag(null);
        // register this binding as the container of the included layouts
        ViewDataBinding foodListBinding = includeFoodList;
        // The includes become children of this binding, so their changes are reported back through
        // onFieldChange slots 3 and 7.
        if (foodListBinding != null) {
            setContainedBinding(foodListBinding);
        }
        ViewDataBinding foodTabBinding = includeFoodTab;
        if (foodTabBinding != null) {
            setContainedBinding(foodTabBinding);
        }
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);
        // Stores this binding on the root so later lookups of the root view return this instance.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first full pass; until then the views show only their layout defaults.
        invalidateAll();
    }

    /**
     * Sets only the full-refresh bit. Every step mask in executeBindings contains 0x1000, so the
     * next pass rewrites all views. The includes are invalidated too, so their own next pass is
     * complete as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1000L;
        }
        includeFoodList.invalidateAll();
        includeFoodTab.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has any dirty bit or either include has pending work. The lock is
     * released before the includes are asked.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeFoodList.hasPendingBindings()) {
            return true;
        }
        if (includeFoodTab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 15 stores the adapter and marks 0x400. Id 29 goes through setViewModel. Any other id
     * returns false, so the caller learns the variable does not belong to this layout.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            this.mSelectAdapter = (SelectPopupAdapter) variable;
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(15);
            requestRebind();
        }
        else if (29 == variableId) {
            setViewModel((FoodSearchVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passes the owner on so the included bindings' LiveData observers follow the same lifecycle
     * as this one.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFoodList.setLifecycleOwner(lifecycleOwner);
        includeFoodTab.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration or used for an include.
     * Slot 0 is iconResLive. Only fieldId 0, a change of the whole observed object, sets a bit,
     * and a true return asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 :
                return onChangeHandlerIsEmptyLive(fieldId);
            case 2 :
                return onChangeHandlerResultsLive(fieldId);
            case 3 :
                return onChangeIncludeFoodTab(fieldId);
            case 4 :
                return onChangeHandlerTitleLive(fieldId);
            case 5 :
                return onChangeHandlerFoodItemsLive(fieldId);
            case 6 :
                return onChangeHandlerQueryLive(fieldId);
            case 7 :
                return onChangeIncludeFoodList(fieldId);
            case 8 :
                return onChangeHandlerTitleResLive(fieldId);
            case 9 :
                return onChangeHandlerTotalCaloriesLive(fieldId);
        }
        return false;
    }
    /**
     * Slot 7, the included list, marks 0x80. That bit is outside every step mask, and the
     * include's own pass runs through executeBindingsOn at the end of each executeBindings.
     */
    public final boolean onChangeIncludeFoodList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the included tab layout, marks 0x8 with the same handling as slot 7.
     */
    public final boolean onChangeIncludeFoodTab(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the food item list, drives the count text and layoutRoot visibility through mask
     * 0x1820.
     */
    public final boolean onChangeHandlerFoodItemsLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the search hint text, mask 0x1810.
     */
    public final boolean onChangeHandlerTitleLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, the total calories shown in tvCancel, mask 0x1a00.
     */
    public final boolean onChangeHandlerTotalCaloriesLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the query text. A write made by SearchTextListener also lands here and rebinds
     * etSearch.
     */
    public final boolean onChangeHandlerQueryLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, the string resource id for tvTitleRes, mask 0x1900.
     */
    public final boolean onChangeHandlerTitleResLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the empty flag that drives tab visibility and the root dimension, mask 0x1802.
     */
    public final boolean onChangeHandlerIsEmptyLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the result pages handed to the view pager, mask 0x1804.
     */
    public final boolean onChangeHandlerResultsLive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x800, which is part of every 0x18xx mask. The next pass therefore fetches each
     * LiveData again from the new view model and moves every observer to it.
     */
    public final void setViewModel(FoodSearchVm ViewModel) {
        this.mHandler = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits and causes another pass instead of being lost. Locals keep their defaults (null,
     * 0, false) for every step whose bit is clear.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectPopupAdapter selectAdapter = mSelectAdapter;
        FoodSearchVm handler = mHandler;
        MutableLiveData<Integer> handlerIconResLive = null;
        boolean handlerIsEmptyLiveBoolean = false;
        int handlerIsEmptyLiveVisibility = 0;
        MutableLiveData<Boolean> handlerIsEmptyLive = null;
        MutableLiveData<ArrayList<RecyclerViewModel>> handlerResultsLive = null;
        ArrayList<RecyclerViewModel> handlerResultsLiveGetValue = null;
        int handlerIconResLiveInt = 0;
        SpannableString handlerTitleLiveGetValue = null;
        float handlerIsEmptyLiveDimension = 0.0F;
        String androidStringHandlerTotalCaloriesLive = null;
        int handlerFoodItemsLiveSizeInt = 0;
        MutableLiveData<ArrayList<FoodSearchVm.FoodRow>> handlerFoodItemsLive = null;
        ArrayList<FoodSearchVm.FoodRow> handlerFoodItemsLiveGetValue = null;
        int handlerTitleResLiveInt = 0;
        String androidStringHandlerFoodItemsLiveSize = null;
        boolean handlerFoodItemsLiveSizeIntGreaterThan0 = false;
        String handlerQueryLiveGetValue = null;
        MutableLiveData<String> handlerQueryLive = null;
        MutableLiveData<SpannableString> handlerTitleLive = null;
        Integer handlerTotalCaloriesLiveGetValue = null;
        MutableLiveData<Integer> handlerTitleResLive = null;
        MutableLiveData<Integer> handlerTotalCaloriesLive = null;

        // 0x1b77 is the union of the slot bits 0x1, 0x2, 0x4, 0x10, 0x20, 0x40, 0x100 and 0x200
        // with 0x800 and 0x1000, meaning every change that needs a value from the view model.
        if ((dirtyFlags & 0x1b77L) != 0) {


                // Each mask is the slot's bit plus 0x800 and 0x1000. For example, 0x1801 = 0x1000
                // | 0x800 | 0x1, so the icon is re-read after a full refresh, a new view model, or
                // a change to iconResLive.
                if ((dirtyFlags & 0x1801L) != 0) {
                        if (handler != null) {
                            handlerIconResLive = handler.iconResLive;
                        }
                    // Points slot 0's observer at the current LiveData. With a null view model it
                    // receives null and the slot stops observing.
                    updateLiveDataRegistration(0, handlerIconResLive);


                    // safeUnbox turns a null handler or a null value into 0.
                    handlerIconResLiveInt = ViewDataBinding.safeUnbox(handlerIconResLive != null ? handlerIconResLive.getValue() : null);
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                        if (handler != null) {
                            handlerIsEmptyLive = handler.isEmptyLive;
                        }
                    updateLiveDataRegistration(1, handlerIsEmptyLive);


                    // A null value unboxes to false, which gives the non-empty layout below.
                    handlerIsEmptyLiveBoolean = ViewDataBinding.safeUnbox(handlerIsEmptyLive != null ? handlerIsEmptyLive.getValue() : null);
                    if((dirtyFlags & 0x1802L) != 0) {
                        if(handlerIsEmptyLiveBoolean) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // If true, dp_0 applies and tabLayout gets 0 (View.VISIBLE). If false, dp_11
                    // applies and tabLayout gets 8 (View.GONE).
                    handlerIsEmptyLiveDimension = rootLayout.getResources().getDimension(handlerIsEmptyLiveBoolean ?  R.dimen.dp_0 : R.dimen.dp_11);
                    handlerIsEmptyLiveVisibility = handlerIsEmptyLiveBoolean ? 0 : 8;
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                        if (handler != null) {
                            handlerResultsLive = handler.resultsLive;
                        }
                    updateLiveDataRegistration(2, handlerResultsLive);


                        if (handlerResultsLive != null) {
                            handlerResultsLiveGetValue = handlerResultsLive.getValue();
                        }
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                        if (handler != null) {
                            handlerTitleLive = handler.titleLive;
                        }
                    updateLiveDataRegistration(4, handlerTitleLive);


                        if (handlerTitleLive != null) {
                            handlerTitleLiveGetValue = handlerTitleLive.getValue();
                        }
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                        if (handler != null) {
                            handlerFoodItemsLive = handler.foodItemsLive;
                        }
                    updateLiveDataRegistration(5, handlerFoodItemsLive);


                        if (handlerFoodItemsLive != null) {
                            handlerFoodItemsLiveGetValue = handlerFoodItemsLive.getValue();
                        }

                        // A null list leaves the count at 0.
                        if (handlerFoodItemsLiveGetValue != null) {
                            handlerFoodItemsLiveSizeInt = handlerFoodItemsLiveGetValue.size();
                        }
                    handlerFoodItemsLiveSizeIntGreaterThan0 = handlerFoodItemsLiveSizeInt > 0;
                    // The count text is taken before the variable is reused for a visibility
                    // value. For example, 3 rows give "3".
                    androidStringHandlerFoodItemsLiveSize = String.valueOf(handlerFoodItemsLiveSizeInt);
                    if((dirtyFlags & 0x1820L) != 0) {
                        if(handlerFoodItemsLiveSizeIntGreaterThan0) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // The same int now holds a visibility: 3 rows give 0 (visible), while an empty
                    // or null list gives 8 (gone).
                    handlerFoodItemsLiveSizeInt = handlerFoodItemsLiveSizeIntGreaterThan0 ? 0 : 8;
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                        if (handler != null) {
                            handlerQueryLive = handler.queryLive;
                        }
                    updateLiveDataRegistration(6, handlerQueryLive);


                        if (handlerQueryLive != null) {
                            handlerQueryLiveGetValue = handlerQueryLive.getValue();
                        }
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                        if (handler != null) {
                            handlerTitleResLive = handler.titleResLive;
                        }
                    updateLiveDataRegistration(8, handlerTitleResLive);


                    // A null handler or value becomes 0 before it reaches setText below.
                    handlerTitleResLiveInt = ViewDataBinding.safeUnbox(handlerTitleResLive != null ? handlerTitleResLive.getValue() : null);
                }
                if ((dirtyFlags & 0x1a00L) != 0) {
                        if (handler != null) {
                            handlerTotalCaloriesLive = handler.totalCaloriesLive;
                        }
                    updateLiveDataRegistration(9, handlerTotalCaloriesLive);


                        if (handlerTotalCaloriesLive != null) {
                            handlerTotalCaloriesLiveGetValue = handlerTotalCaloriesLive.getValue();
                        }

                        // A null total leaves the text null, which is what tvCancel then receives.
                        if (handlerTotalCaloriesLiveGetValue != null) {
                            androidStringHandlerTotalCaloriesLive = handlerTotalCaloriesLiveGetValue.toString();
                        }
                }
        }
        // Writes to the views happen only after every value has been read, and each write is gated
        // by the same mask as its read.
        if ((dirtyFlags & 0x1801L) != 0) {

                this.ivIcon.setImageResource(handlerIconResLiveInt);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

                // The visibility and count computed under 0x1820 go to layoutRoot and tvTitle.
                this.layoutRoot.setVisibility(handlerFoodItemsLiveSizeInt);
                TextBindingAdapter.setText(this.tvTitle, androidStringHandlerFoodItemsLiveSize);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

                // The SpannableString from titleLive becomes the search field's hint. It is null
                // when no view model or value is present.
                this.etSearch.setHint(handlerTitleLiveGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

                TextBindingAdapter.setText(this.etSearch, handlerQueryLiveGetValue);
        }
        // Attached only on a full-refresh pass, so the listener is not added again on each rebind
        // caused by text.
        if ((dirtyFlags & 0x1000L) != 0) {

                TextBindingAdapter.setTextChangedListener(this.etSearch, searchTextListener);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

                // The total calories text is shown in tvCancel.
                TextBindingAdapter.setText(this.tvCancel, androidStringHandlerTotalCaloriesLive);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

                // Both views take values derived from the same empty flag, so they always change
                // together.
                DimensionBindingAdapter.applyDimension(this.rootLayout, handlerIsEmptyLiveDimension);
                this.tabLayout.setVisibility(handlerIsEmptyLiveVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

                this.tvTitleRes.setText(handlerTitleResLiveInt);
        }
        // 0x1400 is the adapter bit plus full refresh; the included list receives the adapter.
        if ((dirtyFlags & 0x1400L) != 0) {

                this.includeFoodList.setAdapter(selectAdapter);
        }
        // 0x1800 fires on a new view model or a full refresh, so the included list shares the same
        // view model.
        if ((dirtyFlags & 0x1800L) != 0) {

                this.includeFoodList.setViewModel(handler);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

                // Null when there is no view model or no value yet.
                this.viewPager.setViewData(handlerResultsLiveGetValue);
        }
        // Runs on every pass, whatever this binding's own flags are, so the includes flush their
        // own pending work here.
        executeBindingsOn(includeFoodList);
        executeBindingsOn(includeFoodTab);
    }
    // Listener Stub Implementations
    public class SearchTextListener implements InverseBindingListener {

    /**
     * Reads the current text of etSearch and stores it in the view model's queryLive. If the view
     * model or queryLive is null, the text is dropped. MutableLiveData.setValue must run on the
     * main thread, and the change then comes back through slot 6 as bit 0x40.
     */
    @Override
    public final void onChange() {
        // Inverse of handler.queryLive
        //         is handler.queryLive.setValue((String) callbackArg_0)
        String callbackArg_0 = TextBindingAdapter.getTextString(etSearch);
        // handler
        FoodSearchVm handler = mHandler;
        // handler.queryLive
        MutableLiveData<String> handlerQueryLive = null;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler.queryLive != null
        boolean handlerQueryLiveJavaLangObjectNull = false;


        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handlerQueryLive = handler.queryLive;

            handlerQueryLiveJavaLangObjectNull = (handlerQueryLive) != (null);
            if (handlerQueryLiveJavaLangObjectNull) {




                handlerQueryLive.setValue(((String) (callbackArg_0)));
            }
        }
    }
}
}
