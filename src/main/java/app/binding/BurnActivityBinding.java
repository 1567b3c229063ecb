/*
 * Binds the daily burn card to a BudgetViewModel and to four included activity rows, each a
 * BottomButtonBinding inflated from the same item layout. Setting the view model or a full
 * invalidation raises a dirty bit; the next executeBindings reads the remaining allowance and
 * notes once, sizes the card, fills the description and toggles two groups, then runs each row's
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to
 * the four rows.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import adapters.TextBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import strings.StringDecoder;
import app.calorie.summary.BudgetViewModel;

public final class BurnActivityBinding extends IncludedLayoutsBinding {
    /**
     * Places four copies of the item layout under the view in slot 2, delivered into slots 6 to 9;
     * the size 17 matches the array given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEWS_WITH_IDS;

    public final FrameLayout frameLayout;

    public final Group groupWithTip;

    public final Group groupWithoutTip;
    /**
     * Bits: 1 for field slot 0, 2, 4 and 8 for slots 1 to 3 through the onChange helpers, 16 for a
     * new view model and 32 for invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] includeTags = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(2, includeTags, new int[]{6, 7, 8, 9}, new int[]{R.layout.item_calorie_daily_burn_activity, R.layout.item_calorie_daily_burn_activity, R.layout.item_calorie_daily_burn_activity, R.layout.item_calorie_daily_burn_activity});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.id_burn_title, 10);
        VIEWS_WITH_IDS.put(R.id.id_burn_right_arrow, 11);
        VIEWS_WITH_IDS.put(R.id.id_log_activity_tip_tv, 12);
        VIEWS_WITH_IDS.put(R.id.id_burn_img_goal, 13);
        VIEWS_WITH_IDS.put(R.id.id_burn_add_activity, 14);
        VIEWS_WITH_IDS.put(R.id.id_burn_unit, 15);
        VIEWS_WITH_IDS.put(R.id.v_activity_bg, 16);
    }

    public BurnActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private BurnActivityBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (BottomButtonBinding) views[6], (BottomButtonBinding) views[7],
                (BottomButtonBinding) views[8], (BottomButtonBinding) views[9], (MaterialCardView) views[1],
                (TextView) views[4], (View) views[16]);
        TextView textView = (TextView) views[14];
        AppCompatImageView appCompatImageView = (AppCompatImageView) views[13];
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) views[11];
        TextView textView2 = (TextView) views[10];
        TextView textView3 = (TextView) views[15];
        TextView textView5 = (TextView) views[12];
        // Each row is attached as a contained binding so its rebind requests are routed through
        // this binding.
        if (activityItemOne != null) {
            setContainedBinding(activityItemOne);
        }
        if (activityItemTwo != null) {
            setContainedBinding(activityItemTwo);
        }
        if (activityItemThree != null) {
            setContainedBinding(activityItemThree);
        }
        if (activityItemFour != null) {
            setContainedBinding(activityItemFour);
        }
        cardView.setTag(null);
        descriptionText.setTag(null);
        this.frameLayout = (FrameLayout) views[0];
        this.frameLayout.setTag(null);
        ((ConstraintLayout) views[2]).setTag(null);
        this.groupWithTip = (Group) views[3];
        this.groupWithTip.setTag(null);
        this.groupWithoutTip = (Group) views[5];
        this.groupWithoutTip.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        int groupWithTipVis;
        int groupWithoutTipVis;
        float f;
        String desStr;
        long j;
        long j2;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Flags are read and cleared together under the lock, so a change arriving during the
            // writes below sets fresh bits and triggers another pass.
            this.mDirtyFlags = 0L;
        }
        BudgetViewModel budgetViewModel = mViewModel;
        float f2 = 0.0f;
        int groupWithTipVis2 = 0;
        int groupWithoutTipVis2 = 0;
        // Only bits 16 and 32 (mask 48) recompute the card; a change reported only through
        // onFieldChange (bits 1 to 8) skips it and reaches just the included rows.
        if ((j & 48) != 0) {
            // With no view model the allowance reads as 0 and the notes as null, which falls into
            // the non-tip branch.
            if (budgetViewModel != null) {
                f = budgetViewModel.getRemainingAllowance();
                desStr = budgetViewModel.getNotes();
            } else {
                f = 0.0f;
                desStr = null;
            }
            // Tip mode means a positive remaining allowance: 150 gives true, while 0 or -20 gives
            // false.
            boolean tipMode = f > 0.0f;
            if ((j & 48) != 0) {
                if (tipMode) {
                    j |= 128 | 512;
                    j2 = 2048;
                } else {
                    j |= 64 | 256;
                    j2 = 1024;
                }
                j |= j2;
            }
            // Example: an allowance of 150 gives the dp_200 height, groupWithTip GONE (8) and
            // groupWithoutTip VISIBLE (0); an allowance of 0 gives dp_155 with the two
            // visibilities swapped.
            f2 = this.cardView.getResources().getDimension(tipMode ? R.dimen.dp_200 : R.dimen.dp_155);
            groupWithoutTipVis2 = tipMode ? 0 : 8;
            groupWithTipVis2 = tipMode ? 8 : 0;
            groupWithTipVis = groupWithTipVis2;
            groupWithoutTipVis = groupWithoutTipVis2;
        } else {
            desStr = null;
            groupWithoutTipVis = 0;
            groupWithTipVis = 0;
        }
        if ((j & 48) != 0) {
            BindingAdaptersKt.setViewHeight(this.cardView, f2);
            TextBindingAdapter.setText(this.descriptionText, desStr);
            this.groupWithTip.setVisibility(groupWithTipVis);
            this.groupWithoutTip.setVisibility(groupWithoutTipVis);
        }
        // Runs each row's pending bindings after the parent's own writes.
        executeBindingsOn(this.activityItemOne);
        executeBindingsOn(this.activityItemTwo);
        executeBindingsOn(this.activityItemThree);
        executeBindingsOn(this.activityItemFour);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or any of the four rows is dirty, checking the
            // rows in order and stopping at the first true.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.activityItemOne.hasPendingBindings()) {
            return true;
        }
        if (this.activityItemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.activityItemThree.hasPendingBindings()) {
            return true;
        }
        return this.activityItemFour.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 32, dropping earlier bits; 32 lies inside the 48 mask, so the next
            // pass recomputes everything, and each row is invalidated before the rebind is
            // requested.
            this.mDirtyFlags = 32L;
        }
        this.activityItemOne.invalidateAll();
        this.activityItemTwo.invalidateAll();
        this.activityItemThree.invalidateAll();
        this.activityItemFour.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks a slot dirty; any other fieldId returns false and the change is
        // ignored.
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
                return onChangeTitle(fieldId);
            case 2:
                return onChangeContent(fieldId);
            case 3:
                return onChangeFourthItem(fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeFourthItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeContent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.activityItemOne.setLifecycleOwner(lifecycleOwner);
        this.activityItemTwo.setLifecycleOwner(lifecycleOwner);
        this.activityItemThree.setLifecycleOwner(lifecycleOwner);
        this.activityItemFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 14 is taken; any other returns false so the caller sees it was not
        // consumed.
        if (14 != variableId) {
            return false;
        }
        setViewModel((BudgetViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(BudgetViewModel viewModel) {
        // The model is stored before bit 16 is set, so the pass that requestRebind schedules reads
        // the new model; notifyPropertyChanged(14) tells this binding's listeners that id 14
        // changed.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
}
