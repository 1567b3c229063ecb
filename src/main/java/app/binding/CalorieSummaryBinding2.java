/*
 * Pushes the values of FastingStartViewModel's LiveData fields into the summary screen's text
 * views, and drives the visibility of an empty-state include and four card layouts. setVariable
 * stores the view model and sets a dirty bit. LiveData changes arrive through onFieldChange, which
 * maps each local field id to its own bit in mDirtyFlags, guarded by this object's lock. A
 * requested rebind reaches executeBindings, which copies and clears the bits, recomputes only the
 * value groups whose mask matches, applies them to the views, and then runs the two included
 * bindings.
 */
package app.binding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import ui.FastingStartViewModel;
import strings.StringDecoder;

public final class CalorieSummaryBinding2 extends SelectionBinding {

    /**
     * 36 slots: slot 0 is the root, slot 13 a nested container, slots 14 and 15 the two includes,
     * and slots 16 to 35 the id-mapped views; the remaining slots are tagged views handed to the
     * superclass.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(36);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 4096.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] strArr = new String[1];
        strArr[0] = StringDecoder.decode("", "");
        // The top bar layout is included directly in the root (slot 0) and its binding lands in
        // slot 14.
        includedLayouts.setIncludes(0, strArr, new int[]{14}, new int[]{R.layout.left_x_top_bar});
        strArr = new String[1];
        strArr[0] = StringDecoder.decode("", "");
        // The button layout is included inside the container at slot 13 and its binding lands in
        // slot 15.
        includedLayouts.setIncludes(13, strArr, new int[]{15}, new int[]{R.layout.btn_plus_addtxt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 16);
        sViewsWithIds.put(R.id.cb_rec_tv, 17);
        sViewsWithIds.put(R.id.cb_cal_icon, 18);
        sViewsWithIds.put(R.id.cb_rec_unit_tv, 19);
        sViewsWithIds.put(R.id.cb_sum_title, 20);
        sViewsWithIds.put(R.id.cb_sum_begin, 21);
        sViewsWithIds.put(R.id.cb_sum_end, 22);
        sViewsWithIds.put(R.id.cb_sum_bmr, 23);
        sViewsWithIds.put(R.id.cb_sum_div, 24);
        sViewsWithIds.put(R.id.cbe_goal_bg, 25);
        sViewsWithIds.put(R.id.cb_sum_goal, 26);
        sViewsWithIds.put(R.id.cb_sum_target, 27);
        sViewsWithIds.put(R.id.target_v_start, 28);
        sViewsWithIds.put(R.id.cb_sum_speed, 29);
        sViewsWithIds.put(R.id.speed_v_start, 30);
        sViewsWithIds.put(R.id.cb_sum_act_level, 31);
        sViewsWithIds.put(R.id.act_level_v_start, 32);
        sViewsWithIds.put(R.id.cb_sum_diet, 33);
        sViewsWithIds.put(R.id.diet_v_start, 34);
        sViewsWithIds.put(R.id.sp_bottom, 35);
    }

    public CalorieSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, includedLayouts, sViewsWithIds));
    }

    private CalorieSummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match SelectionBinding's constructor; slot 14 becomes backBtn and
        // slot 15 becomes cbDataEmpty, both registered as children just below.
        super(bindingComponent, root,
                (FoodSportIconBinding) bindings[14],
                (TextView) bindings[2],
                (EmptyStateBinding) bindings[15],
                (TextView) bindings[1],
                (TextView) bindings[10],
                (TextView) bindings[3],
                (TextView) bindings[12],
                (View) bindings[24],
                (TextView) bindings[4],
                (TextView) bindings[8],
                (TextView) bindings[6],
                (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[11],
                (View) bindings[25],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[5]);
        ViewDataBinding backBtnBinding = this.backBtn;
        if (backBtnBinding != null) {
            setContainedBinding(backBtnBinding);
        }
        // Clears the tags that mapBindings used to locate these views, now that they are held in
        // fields.
        this.cbCalIcon.setTag(null);
        ViewDataBinding cbDataEmptyBinding = this.cbDataEmpty;
        if (cbDataEmptyBinding != null) {
            setContainedBinding(cbDataEmptyBinding);
        }
        this.cbSubTitle.setTag(null);
        this.cbSumAdjust.setTag(null);
        this.cbSumBmrUnit.setTag(null);
        this.cbSumDiscount.setTag(null);
        this.cbSumHour.setTag(null);
        this.cbSumTip.setTag(null);
        this.cbSumWeight.setTag(null);
        this.cblCal.setTag(null);
        this.cblDec.setTag(null);
        this.cblRec.setTag(null);
        this.cblSum.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[13]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so LiveData they observe follows this screen's
        // lifecycle.
        this.backBtn.setLifecycleOwner(lifecycleOwner);
        this.cbDataEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        // The flags are read under the same lock that writers use; the child bindings are asked
        // after the lock is released.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.backBtn.hasPendingBindings()) {
            return true;
        }
        if (this.cbDataEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4096 marks a full refresh; this bit is part of every group mask in executeBindings,
            // so every value is recomputed and the include setup runs again.
            this.mDirtyFlags = 4096;
        }
        this.backBtn.invalidateAll();
        this.cbDataEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (29 == variableId) {
            // Replacing the view model sets bit 2048, which is also in every group mask, so the
            // next pass reads each LiveData from the new model and moves the observer
            // registrations to it.
            this.viewModel = (FastingStartViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            notifyPropertyChanged(29);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Each local field id maps to dirty bit 1 shifted left by that id, e.g. id 3 gives 8 and
        // id 10 gives 1024. Ids 2 and 7 are the included cbDataEmpty and backBtn; the others are
        // the ids passed to updateLiveDataRegistration in executeBindings.
        switch (localFieldId) {
            case 0: {
                MutableLiveData data = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeViewModelRemainingLabel(fieldId);
            }
            case 2: {
                EmptyStateBinding binding = (EmptyStateBinding) object;
                return onChangeCbDataEmpty(fieldId);
            }
            case 3: {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeViewModelTargetWeightText(fieldId);
            }
            case 4: {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeViewModelIsToday(fieldId);
            }
            case 5: {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeViewModelDateLabel(fieldId);
            }
            case 6: {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeViewModelDurationText(fieldId);
            }
            case 7: {
                FoodSportIconBinding binding = (FoodSportIconBinding) object;
                return onChangeBackBtn(fieldId);
            }
            case 8: {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeViewModelDurationStyled(fieldId);
            }
            case 9: {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeViewModelEmptyText(fieldId);
            }
            case 10: {
                MutableLiveData data = (MutableLiveData) object;
                return onChangeViewModelWeightLabel(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0, a change of the whole object, sets a bit; other ids return false. This
     * pattern holds for every onChange method below.
     */
    public final boolean onChangeBackBtn(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4, like bit 128 for backBtn, is outside the 8059 mask, so a change inside an include
     * leaves the view-model section untouched and only reruns that child.
     */
    public final boolean onChangeCbDataEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRemainingLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTargetWeightText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDateLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 256 is tested with mask 6400, both when the styled duration is read and when it is
     * applied to cbCalIcon.
     */
    public final boolean onChangeViewModelDurationStyled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDurationText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsToday(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelEmptyText(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1024 is tested only through mask 7168 (6144 plus 1024), which guards both the weight
     * label read and its apply step.
     */
    public final boolean onChangeViewModelWeightLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FastingStartViewModel viewModel = this.viewModel;
        String viewModelDateLabelGet;
        String viewModelDurationTextGet;
        String viewModelEmptyTextGet;
        String viewModelWeightLabelGet;
        int cardsVisibility;
        int cbDataEmptyVisibility;
        String viewModelTargetWeightTextGet;
        String cbSumBmrUnitText;
        String viewModelRemainingLabelGet;
        SpannableString viewModelDurationStyledGet;
        // 8059 is the OR of every bit except 4 and 128. When only an include changed, this whole
        // section is skipped, and the defaults in the else branch are never applied, because every
        // apply mask below uses bits inside 8059.
        if ((8059 & dirtyFlags) != 0) {
            // Each group mask is 6144 (full refresh 4096 plus new view model 2048) plus that
            // LiveData's own bit; here 6145 adds bit 1 for the goal label.
            if ((dirtyFlags & 6145) != 0) {
                MutableLiveData<String> viewModelGoalLabel;
                // A null view model yields a null LiveData, so registration is cleared for that
                // slot and the view receives null.
                if (viewModel != null) {
                    viewModelGoalLabel = viewModel.goalLabel;
                } else {
                    viewModelGoalLabel = null;
                }
                // Registering under local field 0 makes later changes of this LiveData arrive as
                // onFieldChange case 0, setting bit 1.
                updateLiveDataRegistration(0, viewModelGoalLabel);
                String viewModelGoalLabelGet = viewModelGoalLabel != null ? viewModelGoalLabel.getValue() : null;
                // The goal label is used as the format argument of a string resource rather than
                // shown on its own.
                cbSumBmrUnitText = this.cbSumBmrUnit.getResources().getString(2131821634, viewModelGoalLabelGet);
            } else {
                cbSumBmrUnitText = null;
            }
            if ((dirtyFlags & 6146) != 0) {
                MutableLiveData<String> viewModelRemainingLabel;
                if (viewModel != null) {
                    viewModelRemainingLabel = viewModel.remainingLabel;
                } else {
                    viewModelRemainingLabel = null;
                }
                updateLiveDataRegistration(1, viewModelRemainingLabel);
                if (viewModelRemainingLabel != null) {
                    viewModelRemainingLabelGet = viewModelRemainingLabel.getValue();
                } else {
                    viewModelRemainingLabelGet = null;
                }
            } else {
                viewModelRemainingLabelGet = null;
            }
            if ((dirtyFlags & 6152) != 0) {
                MutableLiveData<String> viewModelTargetWeightText;
                if (viewModel != null) {
                    viewModelTargetWeightText = viewModel.targetWeightText;
                } else {
                    viewModelTargetWeightText = null;
                }
                updateLiveDataRegistration(3, viewModelTargetWeightText);
                if (viewModelTargetWeightText != null) {
                    viewModelTargetWeightTextGet = viewModelTargetWeightText.getValue();
                } else {
                    viewModelTargetWeightTextGet = null;
                }
            } else {
                viewModelTargetWeightTextGet = null;
            }
            long isTodayFlags = dirtyFlags & 6160;
            if (isTodayFlags != 0) {
                MutableLiveData<Boolean> viewModelIsToday;
                if (viewModel != null) {
                    viewModelIsToday = viewModel.isToday;
                } else {
                    viewModelIsToday = null;
                }
                updateLiveDataRegistration(4, viewModelIsToday);
                // safeUnbox turns a missing LiveData or a null value into false.
                boolean viewModelIsTodayGetValue = ViewDataBinding.safeUnbox(viewModelIsToday != null ? viewModelIsToday.getValue() : null);
                if (isTodayFlags != 0) {
                    dirtyFlags |= viewModelIsTodayGetValue ? 16384 : 8192;
                }
                // isToday true gives VISIBLE (0) for the empty-state include; false or null gives
                // GONE (8).
                if (!viewModelIsTodayGetValue) {
                    cbDataEmptyVisibility = 8;
                } else {
                    cbDataEmptyVisibility = 0;
                }
            } else {
                cbDataEmptyVisibility = 0;
            }
            if ((dirtyFlags & 6176) != 0) {
                MutableLiveData<String> viewModelDateLabel;
                if (viewModel != null) {
                    viewModelDateLabel = viewModel.dateLabel;
                } else {
                    viewModelDateLabel = null;
                }
                updateLiveDataRegistration(5, viewModelDateLabel);
                if (viewModelDateLabel != null) {
                    viewModelDateLabelGet = viewModelDateLabel.getValue();
                } else {
                    viewModelDateLabelGet = null;
                }
            } else {
                viewModelDateLabelGet = null;
            }
            // Mask 6208 is 6144 plus bit 64 for the duration text.
            if ((dirtyFlags & 6208) != 0) {
                MutableLiveData<String> viewModelDurationText;
                if (viewModel != null) {
                    viewModelDurationText = viewModel.durationText;
                } else {
                    viewModelDurationText = null;
                }
                updateLiveDataRegistration(6, viewModelDurationText);
                if (viewModelDurationText != null) {
                    viewModelDurationTextGet = viewModelDurationText.getValue();
                } else {
                    viewModelDurationTextGet = null;
                }
            } else {
                viewModelDurationTextGet = null;
            }
            if ((dirtyFlags & 6400) != 0) {
                MutableLiveData<SpannableString> viewModelDurationStyled;
                if (viewModel != null) {
                    viewModelDurationStyled = viewModel.durationStyled;
                } else {
                    viewModelDurationStyled = null;
                }
                // Local field 8 corresponds to bit 256, so the mask here is 6400.
                updateLiveDataRegistration(8, viewModelDurationStyled);
                if (viewModelDurationStyled != null) {
                    viewModelDurationStyledGet = viewModelDurationStyled.getValue();
                } else {
                    viewModelDurationStyledGet = null;
                }
            } else {
                viewModelDurationStyledGet = null;
            }
            long emptyTextFlags = dirtyFlags & 6656;
            if (emptyTextFlags != 0) {
                MutableLiveData<String> viewModelEmptyText;
                if (viewModel != null) {
                    viewModelEmptyText = viewModel.emptyText;
                } else {
                    viewModelEmptyText = null;
                }
                updateLiveDataRegistration(9, viewModelEmptyText);
                if (viewModelEmptyText != null) {
                    viewModelEmptyTextGet = viewModelEmptyText.getValue();
                } else {
                    viewModelEmptyTextGet = null;
                }
                // isEmpty is true for null as well as for an empty string, so a null emptyText
                // also hides the cards.
                boolean viewModelEmptyTextIsEmpty = TextUtils.isEmpty(viewModelEmptyTextGet);
                if (emptyTextFlags != 0) {
                    dirtyFlags |= viewModelEmptyTextIsEmpty ? 65536 : 32768;
                }
                // Inverse sense: empty text hides the four card layouts, any text shows them; e.g.
                // "" gives 8 and "x" gives 0.
                cardsVisibility = viewModelEmptyTextIsEmpty ? 8 : 0;
            } else {
                cardsVisibility = 0;
                viewModelEmptyTextGet = null;
            }
            // Mask 7168 is 6144 plus bit 1024 for the weight label.
            if ((dirtyFlags & 7168) != 0) {
                MutableLiveData<String> viewModelWeightLabel;
                if (viewModel != null) {
                    viewModelWeightLabel = viewModel.weightLabel;
                } else {
                    viewModelWeightLabel = null;
                }
                updateLiveDataRegistration(10, viewModelWeightLabel);
                if (viewModelWeightLabel != null) {
                    viewModelWeightLabelGet = viewModelWeightLabel.getValue();
                } else {
                    viewModelWeightLabelGet = null;
                }
            } else {
                viewModelWeightLabelGet = null;
            }
        } else {
            cardsVisibility = 0;
            viewModelRemainingLabelGet = null;
            cbDataEmptyVisibility = 0;
            viewModelDurationStyledGet = null;
            cbSumBmrUnitText = null;
            viewModelTargetWeightTextGet = null;
            viewModelDateLabelGet = null;
            viewModelDurationTextGet = null;
            viewModelEmptyTextGet = null;
            viewModelWeightLabelGet = null;
        }
        // one-time setup of the included layouts
        if ((4096 & dirtyFlags) != 0) {
            // Bit 4096 is set only by invalidateAll, so this setup runs on the first pass and
            // after each full invalidation, never on a LiveData change.
            this.backBtn.setImgRes(R.drawable.vector_ic_back_affordance);
            this.backBtn.setTitle(getRoot().getResources().getString(2131822118));
            this.backBtn.setShowImg(Boolean.TRUE);
            this.cbDataEmpty.setTip(getRoot().getResources().getString(2131820939));
            this.cbDataEmpty.setIconRes(R.drawable.ic_white_edit);
        }
        if ((dirtyFlags & 6400) != 0) {
            // Each apply step uses the same mask as its computation, so a view is touched only
            // when its value was recomputed in this pass.
            TextBindingAdapter.setText(this.cbCalIcon, viewModelDurationStyledGet);
        }
        if ((dirtyFlags & 6160) != 0) {
            // Visibility is set on the include's root view, because cbDataEmpty is a binding
            // rather than a view.
            this.cbDataEmpty.getRoot().setVisibility(cbDataEmptyVisibility);
        }
        if ((6208 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.cbSubTitle, viewModelDurationTextGet);
        }
        if ((dirtyFlags & 6146) != 0) {
            TextBindingAdapter.setText(this.cbSumAdjust, viewModelRemainingLabelGet);
        }
        if ((dirtyFlags & 6145) != 0) {
            TextBindingAdapter.setText(this.cbSumBmrUnit, cbSumBmrUnitText);
        }
        if ((6152 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.cbSumDiscount, viewModelTargetWeightTextGet);
        }
        if ((6176 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.cbSumHour, viewModelDateLabelGet);
        }
        if ((6656 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.cbSumTip, viewModelEmptyTextGet);
            // All four cards share the single visibility value derived from emptyText.
            this.cblCal.setVisibility(cardsVisibility);
            this.cblDec.setVisibility(cardsVisibility);
            this.cblRec.setVisibility(cardsVisibility);
            this.cblSum.setVisibility(cardsVisibility);
        }
        if ((dirtyFlags & 7168) != 0) {
            TextBindingAdapter.setText(this.cbSumWeight, viewModelWeightLabelGet);
        }
        // Children run last, so the properties set on them above take effect in this same pass.
        executeBindingsOn(this.backBtn);
        executeBindingsOn(this.cbDataEmpty);
    }
}
