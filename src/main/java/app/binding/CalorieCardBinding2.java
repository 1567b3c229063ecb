/*
 * Binds one calorie diary card layout to a DiaryViewModel and a DiaryExpandRecyclerAdapter,
 * pushing LiveData values such as texts, progress values, visibility and list items into the
 * views. LiveData changes arrive in onFieldChange, which sets one bit in mDirtyFlags per source.
 * setVariable and setAdapter set bits for a new view model or adapter, and invalidateAll sets a
 * bit that marks everything. executeBindings takes and clears the flags under the lock, re-reads
 * only the sources whose bits are set, and writes only the views that depend on them. Two included
 * child bindings, cdHeader and cdTop, are kept in step for lifecycle, invalidation, pending checks
 * and execution.
 */
package app.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.adapter.DiaryExpandRecyclerAdapter;
import adapters.DimensionBindingAdapter;
import adapters.TextBindingAdapter;
import app.config.CalorieTitleData;
import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalCounterProgressBar;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RadiusCardView;
import ui.DiaryViewModel;

import java.util.ArrayList;

public final class CalorieCardBinding2 extends app.binding.BaseCalorieBinding {
	
    /**
     * Describes the 64 binding slots and which slots hold included layouts, so mapBindings knows
     * where to put each child binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes 29 to 63 for views that have an id but no binding expression;
     * slots 0 to 28 are filled from tagged views and includes.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 64 here must match the slot count passed to mapBindings in the public constructor,
        // or indexes up to 63 would fall outside the array.
        sIncludes = new ViewDataBinding.IncludedLayouts(64);
        // Slot 0 (the root layout) holds the left_x_top_bar include, whose binding lands in slot
        // 27 and becomes cdHeader.
        sIncludes.setIncludes(0, new String[] {StringDecoder.decode("", "")}, new int[] {27}, new int[] {R.layout.left_x_top_bar});
        // Slot 26 holds the btn_plus_addtxt include, whose binding lands in slot 28 and becomes
        // cdTop.
        sIncludes.setIncludes(26, new String[] {StringDecoder.decode("", "")}, new int[] {28}, new int[] {R.layout.btn_plus_addtxt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_ad_layout, 29);
        sViewsWithIds.put(R.id.fd_scroll_layout, 30);
        sViewsWithIds.put(R.id.guide_begin, 31);
        sViewsWithIds.put(R.id.guide_end, 32);
        sViewsWithIds.put(R.id.cd_top_card, 33);
        sViewsWithIds.put(R.id.expand_expression_btn, 34);
        sViewsWithIds.put(R.id.cd_cal_unit, 35);
        sViewsWithIds.put(R.id.expression_top, 36);
        sViewsWithIds.put(R.id.cd_budget_layout, 37);
        sViewsWithIds.put(R.id.cd_budget, 38);
        sViewsWithIds.put(R.id.cd_minus_tv, 39);
        sViewsWithIds.put(R.id.cd_eaten, 40);
        sViewsWithIds.put(R.id.cd_plus_tv, 41);
        sViewsWithIds.put(R.id.cd_burn, 42);
        sViewsWithIds.put(R.id.cd_equ_tv, 43);
        sViewsWithIds.put(R.id.cd_result_layout, 44);
        sViewsWithIds.put(R.id.cd_left, 45);
        sViewsWithIds.put(R.id.cd_cal_icon, 46);
        sViewsWithIds.put(R.id.cd_recommend, 47);
        sViewsWithIds.put(R.id.cd_rec_cal_unit, 48);
        sViewsWithIds.put(R.id.cd_rec_right_arrow, 49);
        sViewsWithIds.put(R.id.left_tab_space, 50);
        sViewsWithIds.put(R.id.right_tab_space, 51);
        sViewsWithIds.put(R.id.left_tab_end_bound, 52);
        sViewsWithIds.put(R.id.right_tab_start_bound, 53);
        sViewsWithIds.put(R.id.right_barrier, 54);
        sViewsWithIds.put(R.id.view_eaten_bg, 55);
        sViewsWithIds.put(R.id.tv_eaten, 56);
        sViewsWithIds.put(R.id.tv_eaten_value_unit, 57);
        sViewsWithIds.put(R.id.carbs_tv, 58);
        sViewsWithIds.put(R.id.protein_tv, 59);
        sViewsWithIds.put(R.id.fat_tv, 60);
        sViewsWithIds.put(R.id.fat_progress_layout, 61);
        sViewsWithIds.put(R.id.v_divider, 62);
        sViewsWithIds.put(R.id.cd_rv_bot, 63);
    }

    /**
     * Public entry point: walks the inflated view tree once to fill a 64-slot array, then hands
     * that array to the private constructor.
     */
    public CalorieCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the filled slot array and passes the needed slots to the base class in the order its
     * constructor expects.
     */
    private CalorieCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's index ties a base-class field to a view, so reordering breaks the
        // binding. For example bindings[45] comes from the id map (R.id.cd_left), bindings[44] is
        // cd_result_layout, bindings[34] is expand_expression_btn, bindings[29] is ll_ad_layout,
        // and bindings[62] and bindings[55] are v_divider and view_eaten_bg.
        super(bindingComponent, root
            , (TextView) bindings[8]
            , (IconTextBinding) bindings[27]
            , (CalCounterProgressBar) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (ConstraintLayout) bindings[15]
            , (TitleBinding2) bindings[28]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (RadiusCardView) bindings[14]
            , (ConstraintLayout) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[45]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (LinearLayout) bindings[44]
            , (BindableRecyclerView) bindings[25]
            , (TextView) bindings[7]
            , (View) bindings[34]
            , (CalCounterProgressBar) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (CalCounterProgressBar) bindings[10]
            , (LinearLayout) bindings[29]
            , (CalCounterProgressBar) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (View) bindings[62]
            , (View) bindings[55]
            );
		// Clears the tag that mapBindings used to find each bound view, so later lookups do not
		// mistake it for a binding marker.
		this.unitLabelTv.setTag(null);
		// The included header binding is attached as a contained binding only when the include was
		// found, so its changes reach this parent.
		ViewDataBinding headerBinding = this.cdHeader;
		if (headerBinding != null) {
			setContainedBinding(headerBinding);
		}
		// The rest of the tagged views have their tags cleared the same way.
		this.carbsProgressBar.setTag(null);
		this.carbsTv.setTag(null);
		this.carbsValueTv.setTag(null);
		this.nutritionLayout.setTag(null);
		ViewDataBinding topBinding = this.cdTop;
		if (topBinding != null) {
			setContainedBinding(topBinding);
		}
		this.expandArrowIv.setTag(null);
		this.titleTv.setTag(null);
		this.secondaryTv.setTag(null);
		this.radiusCard.setTag(null);
		this.expandedLayout.setTag(null);
		this.expandedIv.setTag(null);
		this.secondaryBottomTv.setTag(null);
		this.descriptionBottomTv.setTag(null);
		this.dataLayout.setTag(null);
		this.resultList.setTag(null);
		this.headerTv.setTag(null);
		this.fatProgressBar.setTag(null);
		this.fatTv.setTag(null);
		this.fatValueTv.setTag(StringDecoder.decode("", ""));
		this.calorieProgressBar.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		((ConstraintLayout) bindings[26]).setTag(null);
		this.proteinProgressBar.setTag(null);
		this.proteinTv.setTag(null);
		this.proteinValueTv.setTag(null);
		this.descriptionTv.setTag(null);
		this.headerBottomTv.setTag(null);
        // Stores this binding on the root view, so a binding lookup from the root finds this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first executeBindings writes every view and the fixed
        // header and top-button setup.
        invalidateAll();
    }

    /**
     * Reports pending work if any of this binding's own flags are set or either child still has
     * work.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own flags are read under its lock; each child answers for itself.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cdHeader.hasPendingBindings()) {
            return true;
        }
        if (cdTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the single invalidate-all bit, bit 24. Every mask in
                // executeBindings includes that bit, so every branch runs.
                mDirtyFlags = 0x1000000L;
        }
        // The children are invalidated as well, because their own views are not covered by this
        // binding's flags.
        cdHeader.invalidateAll();
        cdTop.invalidateAll();
        // Schedules executeBindings to run later instead of running it immediately.
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        cdHeader.setLifecycleOwner(lifecycleOwner);
        cdTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (29 == variableId) {
            // Setting a new view model sets bit 22. That bit is in every view-model mask, so every
            // LiveData is re-read and its observer re-registered on the next pass.
            mViewModel = (DiaryViewModel) variable;
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            // Notifies listeners of property 29 so anything observing this binding sees the new
            // view model.
            notifyPropertyChanged(29);
            requestRebind();
        } else {
            if (15 != variableId) {
                return false;
            }
            setAdapter((DiaryExpandRecyclerAdapter) variable);
        }
        return true;
    }

    /**
     * Stores the adapter and sets bit 23. executeBindings reads that bit only to reattach the
     * adapter to resultList, so no view-model data is re-read.
     */
    public final void setAdapter(DiaryExpandRecyclerAdapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
                mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            // Slot 0 (fatValue) is handled inline instead of through a helper, but it sets bit 0
            // in the same way.
            case 0 : {
                // viewModel.fatValue
                MutableLiveData data = (MutableLiveData) object;
                // Only field id 0 marks the source dirty; any other field id leaves the flags
                // unchanged and returns false.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeHasData(fieldId);
            }
            case 2 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeProteinValue(fieldId);
            }
            case 3 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeCardState(fieldId);
            }
            case 4 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeDateText(fieldId);
            }
            case 5 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeDescription(fieldId);
            }
            case 6 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeSecondaryText(fieldId);
            }
            case 7 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeHeaderText(fieldId);
            }
            case 8 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeCarbsValue(fieldId);
            }
            case 9 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeCarbsProgress(fieldId);
            }
            case 10 : {
                // Slots 10 and 19 are the child bindings cdTop and cdHeader. Their bits, 10 and
                // 19, are not in the main mask of executeBindings, so they cause no re-read here;
                // the children refresh themselves through executeBindingsOn.
                TitleBinding2 binding = (TitleBinding2) object;
                return onChangeCdTop(fieldId);
            }
            case 11 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeFatText(fieldId);
            }
            case 12 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeUnitLabel(fieldId);
            }
            case 13 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeTitleText(fieldId);
            }
            case 14 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeFatProgress(fieldId);
            }
            case 15 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeCalorieProgress(fieldId);
            }
            case 16 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeProteinText(fieldId);
            }
            case 17 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeItems(fieldId);
            }
            case 18 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeExpanded(fieldId);
            }
            case 19 : {
                IconTextBinding binding = (IconTextBinding) object;
                return onChangeCdHeader(fieldId);
            }
            case 20 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeProteinProgress(fieldId);
            }
            case 21 : {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeCarbsText(fieldId);
            }
            // Local field ids above 21 are not registered by this binding, so they report no
            // change.
            default:
                return false;
        }
    }
    /**
     * Each onChange helper follows one pattern: for field id 0 it sets the bit given in the flag
     * mapping under the lock and returns true, otherwise it returns false. For example, hasData
     * sets 0x2, which later selects the 0x1400002 branches.
     */
    public final boolean onChangeHasData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProteinValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCardState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDateText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecondaryText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeaderText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCarbsValue(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCarbsProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * cdTop sets bit 10, which no mask in executeBindings tests on its own, so it only makes
     * hasPendingBindings report true until the next pass.
     */
    public final boolean onChangeCdTop(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFatText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUnitLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFatProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCalorieProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProteinText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The items bit, 0x20000, drives both the padding of nutritionLayout and the list data of
     * resultList in executeBindings.
     */
    public final boolean onChangeItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeExpanded(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * cdHeader sets bit 19. As with cdTop, this binding writes nothing for it; the child does its
     * own work.
     */
    public final boolean onChangeCdHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProteinProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCarbsText(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step. Changes that arrive during the
            // pass set fresh bits and cause another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DiaryViewModel viewModel = mViewModel;
        // The view model and adapter are read once into locals, so a concurrent setVariable cannot
        // switch objects halfway through the pass.
        DiaryExpandRecyclerAdapter adapter = mAdapter;
        // proteinProgress and carbsText get defaults here because their branches below have no
        // else that assigns them.
        float proteinProgress = 0.0F;
        String carbsText = null;
        float arrowRotation;
        SpannableString fatValue;
        String dateText;
        SpannableString proteinValue;
        ArrayList<CalorieTitleData> items;
        int expandedVisibility;
        float carbsProgress;
        String fatText;
        String titleText;
        float fatProgress;
        float calorieProgress;
        String proteinText;
        SpannableString carbsValue;
        float nutritionPadding;
        int dataVisibility;
        String secondaryText;
        String unitLabel;
        RadiusCardView.CardState cardState;
        String description;
        String headerText;
        // 0x177fbff covers every view-model source plus bits 22 and 24, leaving out 10, 19 and 23.
        // If only the adapter bit (23) is set, the else branch gives defaults, and only the
        // adapter setter below runs.
        if ((dirtyFlags & 0x177fbffL) != 0) {
            // A null view model or null LiveData yields null, so the matching views are cleared
            // instead of throwing.
            if ((dirtyFlags & 0x1400001L) != 0) {
                MutableLiveData<SpannableString> data = viewModel != null ? viewModel.fatValue : null;
                // Registers this binding as observer of the current LiveData under local id 0,
                // replacing any earlier one. A later change therefore reaches onFieldChange case
                // 0.
                updateLiveDataRegistration(0, data);
                fatValue = data != null ? data.getValue() : null;
            } else {
                fatValue = null;
            }
            long hasDataFlags = dirtyFlags & 0x1400002L;
            if (hasDataFlags != 0) {
                MutableLiveData<Boolean> data = viewModel != null ? viewModel.hasData : null;
                updateLiveDataRegistration(1, data);
                // safeUnbox turns a null Boolean into false, so missing data hides the layout.
                boolean hasData = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (hasDataFlags != 0) {
                    // Records the chosen branch in bits 25 or 26 of the local copy only; the masks
                    // below never test those bits.
                    dirtyFlags |= hasData ? 67108864L : 33554432L;
                }
                // 8 is View.GONE
                dataVisibility = hasData ? 0 : 8;
            } else {
                // When hasData was not re-read, this value is not used, because the dataLayout
                // setter has the same mask.
                dataVisibility = 0;
            }
            if ((dirtyFlags & 0x1400004L) != 0) {
                MutableLiveData<SpannableString> data = viewModel != null ? viewModel.proteinValue : null;
                updateLiveDataRegistration(2, data);
                proteinValue = data != null ? data.getValue() : null;
            } else {
                proteinValue = null;
            }
            if ((dirtyFlags & 0x1400008L) != 0) {
                MutableLiveData<RadiusCardView.CardState> data = viewModel != null ? viewModel.cardState : null;
                updateLiveDataRegistration(3, data);
                cardState = data != null ? data.getValue() : null;
            } else {
                cardState = null;
            }
            if ((dirtyFlags & 0x1400010L) != 0) {
                MutableLiveData<String> data = viewModel != null ? viewModel.dateText : null;
                updateLiveDataRegistration(4, data);
                dateText = data != null ? data.getValue() : null;
            } else {
                dateText = null;
            }
            if ((dirtyFlags & 0x1400020L) != 0) {
                MutableLiveData<String> data = viewModel != null ? viewModel.description : null;
                updateLiveDataRegistration(5, data);
                description = data != null ? data.getValue() : null;
            } else {
                description = null;
            }
            if ((dirtyFlags & 0x1400040L) != 0) {
                MutableLiveData<String> data = viewModel != null ? viewModel.secondaryText : null;
                updateLiveDataRegistration(6, data);
                secondaryText = data != null ? data.getValue() : null;
            } else {
                secondaryText = null;
            }
            if ((dirtyFlags & 0x1400080L) != 0) {
                MutableLiveData<String> data = viewModel != null ? viewModel.headerText : null;
                updateLiveDataRegistration(7, data);
                headerText = data != null ? data.getValue() : null;
            } else {
                headerText = null;
            }
            if ((dirtyFlags & 0x1400100L) != 0) {
                MutableLiveData<SpannableString> data = viewModel != null ? viewModel.carbsValue : null;
                updateLiveDataRegistration(8, data);
                carbsValue = data != null ? data.getValue() : null;
            } else {
                carbsValue = null;
            }
            if ((dirtyFlags & 0x1400200L) != 0) {
                MutableLiveData<Float> data = viewModel != null ? viewModel.carbsProgress : null;
                updateLiveDataRegistration(9, data);
                carbsProgress = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                // A float whose source was not re-read defaults to 0; its setter is skipped by the
                // same mask, so no progress bar is reset to 0.
                carbsProgress = 0.0F;
            }
            if ((dirtyFlags & 0x1400800L) != 0) {
                MutableLiveData<String> data = viewModel != null ? viewModel.fatText : null;
                updateLiveDataRegistration(11, data);
                fatText = data != null ? data.getValue() : null;
            } else {
                fatText = null;
            }
            if ((dirtyFlags & 0x1401000L) != 0) {
                MutableLiveData<String> data = viewModel != null ? viewModel.unitLabel : null;
                updateLiveDataRegistration(12, data);
                unitLabel = data != null ? data.getValue() : null;
            } else {
                unitLabel = null;
            }
            if ((dirtyFlags & 0x1402000L) != 0) {
                MutableLiveData<String> data = viewModel != null ? viewModel.titleText : null;
                updateLiveDataRegistration(13, data);
                titleText = data != null ? data.getValue() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x1404000L) != 0) {
                MutableLiveData<Float> data = viewModel != null ? viewModel.fatProgress : null;
                updateLiveDataRegistration(14, data);
                fatProgress = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                fatProgress = 0.0F;
            }
            if ((dirtyFlags & 0x1408000L) != 0) {
                MutableLiveData<Float> data = viewModel != null ? viewModel.calorieProgress : null;
                updateLiveDataRegistration(15, data);
                calorieProgress = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                calorieProgress = 0.0F;
            }
            if ((dirtyFlags & 0x1410000L) != 0) {
                MutableLiveData<String> data = viewModel != null ? viewModel.proteinText : null;
                updateLiveDataRegistration(16, data);
                proteinText = data != null ? data.getValue() : null;
            } else {
                proteinText = null;
            }
            // The items branch both fetches the list and derives the padding from it, so both
            // writes share the 0x1420000 mask.
            long itemsFlags = dirtyFlags & 0x1420000L;
            if (itemsFlags != 0) {
                MutableLiveData<ArrayList<CalorieTitleData>> data = viewModel != null ? viewModel.items : null;
                updateLiveDataRegistration(17, data);
                items = data != null ? data.getValue() : null;
                // A null list counts as size 0, so null and empty lists both give hasItems false.
                boolean hasItems = (items != null ? items.size() : 0) > 0;
                if (itemsFlags != 0) {
                    dirtyFlags |= hasItems ? 1073741824L : 536870912L;
                }
                // The dimension depends on whether there are items: three items select dp_22,
                // while an empty or null list selects dp_27. It is read through nutritionLayout's
                // resources.
                nutritionPadding = nutritionLayout.getResources()
                        .getDimension(hasItems ? R.dimen.dp_22 : R.dimen.dp_27);
            } else {
                nutritionPadding = 0.0F;
                items = null;
            }
            long expandedFlags = dirtyFlags & 0x1440000L;
            if (expandedFlags != 0) {
                MutableLiveData<Boolean> data = viewModel != null ? viewModel.expanded : null;
                updateLiveDataRegistration(18, data);
                boolean expanded = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
                if (expandedFlags != 0) {
                    if (expanded) {
                        // The branch bits set here live only in the local copy and are never
                        // tested below.
                        dirtyFlags = (dirtyFlags | 0x10000000L) | 4294967296L;
                    } else {
                        dirtyFlags = (dirtyFlags | 0x8000000L) | 2147483648L;
                    }
                }
                // Expanded gives rotation 0 and visible content; collapsed gives rotation 180 and
                // visibility GONE (8). A null value unboxes to false and counts as collapsed.
                arrowRotation = expanded ? 0.0F : 180.0F;
                // 8 is View.GONE
                expandedVisibility = expanded ? 0 : 8;
            } else {
                arrowRotation = 0.0F;
                expandedVisibility = 0;
            }
            // proteinProgress keeps its 0 default when this branch is skipped; the matching setter
            // uses the same 0x1500000 mask.
            if ((dirtyFlags & 0x1500000L) != 0) {
                MutableLiveData<Float> data = viewModel != null ? viewModel.proteinProgress : null;
                updateLiveDataRegistration(20, data);
                proteinProgress = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            }
            // carbsText stays null when the view model or LiveData is null, which clears carbsTv.
            if ((dirtyFlags & 0x1600000L) != 0) {
                MutableLiveData<String> data = viewModel != null ? viewModel.carbsText : null;
                updateLiveDataRegistration(21, data);
                if (data != null) {
                    carbsText = data.getValue();
                }
            }
        } else {
            // Nothing view-model related is dirty, so every local gets a default. Each setter
            // below is guarded by a mask that would also have failed, so none of these defaults
            // reach a view.
            carbsProgress = 0.0F;
            nutritionPadding = 0.0F;
            arrowRotation = 0.0F;
            fatProgress = 0.0F;
            titleText = null;
            items = null;
            carbsValue = null;
            secondaryText = null;
            carbsText = null;
            unitLabel = null;
            description = null;
            cardState = null;
            dateText = null;
            headerText = null;
            fatText = null;
            fatValue = null;
            proteinText = null;
            proteinValue = null;
            expandedVisibility = 0;
            dataVisibility = 0;
            calorieProgress = 0.0F;
        }
        // batch finished
        long adapterFlags = dirtyFlags & 0x1800000L;
        // Each setter runs only under the same mask as the read that produced its value. This
        // keeps a stale default from overwriting a view whose source did not change.
        if ((dirtyFlags & 0x1401000L) != 0) {
            TextBindingAdapter.setText(unitLabelTv, unitLabel);
        }
        // Runs only on a full invalidation. It sets the header's fixed back icon and the top
        // button's fixed text and icon once, since none of them depend on the view model.
        if ((dirtyFlags & 0x1000000L) != 0) {
            cdHeader.setLeftIcon(R.drawable.vector_ic_back_affordance);
            cdHeader.setShowLeftIcon(Boolean.TRUE);
            cdTop.setText(getRoot().getResources().getString(2131820597));
            cdTop.setIcon(R.drawable.ic_white_plus_14_14);
        }
        // The header title shows dateText through the child's setter; the child writes it to its
        // views in its own executeBindings.
        if ((dirtyFlags & 0x1400010L) != 0) {
            cdHeader.setTitle(dateText);
        }
        if ((dirtyFlags & 0x1400200L) != 0) {
            BindingAdaptersKt.setProgressValue(carbsProgressBar, carbsProgress);
        }
        if ((dirtyFlags & 0x1600000L) != 0) {
            TextBindingAdapter.setText(carbsTv, carbsText);
        }
        if ((dirtyFlags & 0x1400100L) != 0) {
            TextBindingAdapter.setText(carbsValueTv, carbsValue);
        }
        // Padding and list data change together whenever items change, the view model is replaced,
        // or everything is invalidated.
        if ((dirtyFlags & 0x1420000L) != 0) {
            DimensionBindingAdapter.setDimension(nutritionLayout, nutritionPadding);
            resultList.setViewData(items);
        }
        if ((dirtyFlags & 0x1440000L) != 0) {
            // setRotation is called only when the build SDK is at least 11; on older builds the
            // arrow keeps its orientation while visibility still updates.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                expandArrowIv.setRotation(arrowRotation);
            }
            // The expanded layout and its icon share one visibility value, so they always show or
            // hide together.
            expandedLayout.setVisibility(expandedVisibility);
            expandedIv.setVisibility(expandedVisibility);
        }
        if ((dirtyFlags & 0x1402000L) != 0) {
            TextBindingAdapter.setText(titleTv, titleText);
        }
        // One secondaryText value feeds both the top and bottom secondary views, so they stay
        // identical.
        if ((dirtyFlags & 0x1400040L) != 0) {
            TextBindingAdapter.setText(secondaryTv, secondaryText);
            TextBindingAdapter.setText(secondaryBottomTv, secondaryText);
        }
        if ((dirtyFlags & 0x1400008L) != 0) {
            radiusCard.setViewData(cardState);
        }
        if ((dirtyFlags & 0x1400020L) != 0) {
            TextBindingAdapter.setText(descriptionBottomTv, description);
            TextBindingAdapter.setText(descriptionTv, description);
        }
        // dataLayout is the only view whose visibility depends on hasData.
        if ((dirtyFlags & 0x1400002L) != 0) {
            dataLayout.setVisibility(dataVisibility);
        }
        // The adapter is reattached only when setAdapter was called or everything was invalidated,
        // not on data changes.
        if (adapterFlags != 0) {
            BindingAdaptersKt.setRecyclerAdapter(resultList, adapter);
        }
        if ((dirtyFlags & 0x1400080L) != 0) {
            TextBindingAdapter.setText(headerTv, headerText);
            TextBindingAdapter.setText(headerBottomTv, headerText);
        }
        if ((dirtyFlags & 0x1404000L) != 0) {
            BindingAdaptersKt.setProgressValue(fatProgressBar, fatProgress);
        }
        if ((dirtyFlags & 0x1400800L) != 0) {
            TextBindingAdapter.setText(fatTv, fatText);
        }
        if ((dirtyFlags & 0x1400001L) != 0) {
            TextBindingAdapter.setText(fatValueTv, fatValue);
        }
        if ((dirtyFlags & 0x1408000L) != 0) {
            BindingAdaptersKt.setProgressValue(calorieProgressBar, calorieProgress);
        }
        if ((dirtyFlags & 0x1500000L) != 0) {
            BindingAdaptersKt.setProgressValue(proteinProgressBar, proteinProgress);
        }
        if ((dirtyFlags & 0x1410000L) != 0) {
            TextBindingAdapter.setText(proteinTv, proteinText);
        }
        if ((dirtyFlags & 0x1400004L) != 0) {
            TextBindingAdapter.setText(proteinValueTv, proteinValue);
        }
        // The children run their bindings last, after this pass has passed them the title, text
        // and icon values above.
        executeBindingsOn(cdHeader);
        executeBindingsOn(cdTop);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fatValue
        flag 1 (0x2L): viewModel.hasData
        flag 2 (0x4L): viewModel.proteinValue
        flag 3 (0x8L): viewModel.cardState
        flag 4 (0x10L): viewModel.dateText
        flag 5 (0x20L): viewModel.description
        flag 6 (0x40L): viewModel.secondaryText
        flag 7 (0x80L): viewModel.headerText
        flag 8 (0x100L): viewModel.carbsValue
        flag 9 (0x200L): viewModel.carbsProgress
        flag 10 (0x400L): cdTop
        flag 11 (0x800L): viewModel.fatText
        flag 12 (0x1000L): viewModel.unitLabel
        flag 13 (0x2000L): viewModel.titleText
        flag 14 (0x4000L): viewModel.fatProgress
        flag 15 (0x8000L): viewModel.calorieProgress
        flag 16 (0x10000L): viewModel.proteinText
        flag 17 (0x20000L): viewModel.items
        flag 18 (0x40000L): viewModel.expanded
        flag 19 (0x80000L): cdHeader
        flag 20 (0x100000L): viewModel.proteinProgress
        flag 21 (0x200000L): viewModel.carbsText
        flag 22 (0x400000L): viewModel
        flag 23 (0x800000L): adapter
        flag 24 (0x1000000L): invalidate all
        flags 25-32: results of the hasData, expanded and items branches
    flag mapping end*/
}
