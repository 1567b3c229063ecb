/*
 * Binds the water intake card to a BudgetEditState view model. The constructor maps 18 slots,
 * passes most views to WaterCardBinding and keeps the three status groups and the goal icon as its
 * own fields. When the view model is set (bit 0x1) or the binding is invalidated (bit 0x2),
 * executeBindings reads label, position, unit and step. It derives the visibilities and the card
 * height from those values and writes everything in one block. step chooses which status group
 * shows and the card height, and position decides whether the goal icon shows.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.calorie.summary.BudgetEditState;
import com.google.android.material.card.MaterialCardView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaveLoadingView;
import adapters.TextBindingAdapter;

public final class WaterCardBinding2 extends WaterCardBinding {

    /**
     * Only views without binding expressions are listed, at slots 11 to 17; slots 0 to 10 are
     * found through their layout tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means the view model was set and 0x2 means a full rebind.
     */
    public long mDirtyFlags = -1;
    public final Group statusOneGroup;
    public final AppCompatImageView goalReachedIcon;
    public final Group statusTwoGroup;
    public final Group statusThreeGroup;

    static {
        sViewsWithIds.put(R.id.id_water_title, 11);
        sViewsWithIds.put(R.id.id_water_right_arrow, 12);
        sViewsWithIds.put(R.id.id_water_img_high, 13);
        sViewsWithIds.put(R.id.id_water_img_short, 14);
        sViewsWithIds.put(R.id.id_water_img_goal, 15);
        sViewsWithIds.put(R.id.id_water_goal_tip_tv, 16);
        sViewsWithIds.put(R.id.id_water_goal_set, 17);
    }

    public WaterCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private WaterCardBinding2(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (MaterialCardView) bindings[1],
                (TextView) bindings[17],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (AppCompatImageView) bindings[13],
                (AppCompatImageView) bindings[14],
                (TextView) bindings[4],
                (TextView) bindings[7],
                (WaveLoadingView) bindings[2]);
        this.card.setTag(null);
        this.cupNumberTv.setTag(null);
        this.cupTotalTv.setTag(null);
        this.drinkNumberTv.setTag(null);
        this.drinkTotalTv.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // These fields are final and declared in this class, so they are assigned here after super
        // returns, each before its tag is cleared.
        this.statusOneGroup = (Group) bindings[10];
        this.statusOneGroup.setTag(null);
        this.goalReachedIcon = (AppCompatImageView) bindings[3];
        this.goalReachedIcon.setTag(null);
        this.statusTwoGroup = (Group) bindings[6];
        this.statusTwoGroup.setTag(null);
        this.statusThreeGroup = (Group) bindings[9];
        this.statusThreeGroup.setTag(null);
        this.waterView.setTag(null);
        View root1 = root;
        root1.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        // Variable id 14 is the view model; any other id returns false.
        if (14 == variableId) {
            this.viewModel = (BudgetEditState) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            notifyPropertyChanged(14);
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
            // The flags are snapshotted and cleared under the lock, so a change made during this
            // pass schedules another one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        BudgetEditState viewModel = this.viewModel;
        float cardHeightDp155Dp138 = 0f;
        java.lang.String viewModelText = null;
        boolean viewModelPositionGreaterThan100 = false;
        boolean viewModelStatusStatus1 = false;
        boolean viewModelStatusStatus2 = false;
        boolean viewModelStatusNotStatus3 = false;
        boolean viewModelStatusStatus3 = false;
        int viewModelPosition = 0;
        int viewModelStatus = 0;
        int viewModelStatusStatus1ViewViewVISIBLE = 0;
        int viewModelStatusStatus1ViewViewGone = 0;
        int viewModelStatusStatus2ViewViewVISIBLE = 0;
        int viewModelStatusStatus3ViewViewGone = 0;
        int viewModelPositionGreaterThan100ViewVISIBLEViewGONE1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model the strings stay null and position and step stay 0. The goal
            // icon and all three groups are then gone, the wave view is visible and the card uses
            // dp_155.
            if (viewModel != null) {
                // read viewModel.label
                viewModelLabel = viewModel.label;
                // read viewModel.position
                viewModelPosition = viewModel.position;
                // read viewModel.unit
                viewModelText = viewModel.unit;
                // read viewModel.step
                viewModelStatus = viewModel.step;
            }


            // read viewModel.position >= 100
            viewModelPositionGreaterThan100 = (viewModelPosition) >= 100;
            // read viewModel.step == 1
            viewModelStatusStatus1 = (viewModelStatus) == (1);
            // read viewModel.step == 2
            viewModelStatusStatus2 = (viewModelStatus) == (2);
            // read viewModel.step != 3
            viewModelStatusNotStatus3 = (viewModelStatus) != (3);
            // read viewModel.step == 3
            viewModelStatusStatus3 = (viewModelStatus) == (3);
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelPositionGreaterThan100) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelStatusStatus1) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelStatusStatus2) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelStatusNotStatus3) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelStatusStatus3) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // A position of 100 or more shows the goal-reached icon, and 99 hides it.
            viewModelPositionGreaterThan100ViewVISIBLEViewGONE1 = ((viewModelPositionGreaterThan100) ? (View.VISIBLE) : (View.GONE));
            // statusOneGroup and the wave view take opposite visibilities: at step 1 the group
            // shows and the wave view is gone, and at any other step it is the reverse.
            viewModelStatusStatus1ViewViewVISIBLE = ((viewModelStatusStatus1) ? (View.VISIBLE) : (View.GONE));
            viewModelStatusStatus1ViewViewGone = ((viewModelStatusStatus1) ? (View.GONE) : (View.VISIBLE));
            viewModelStatusStatus2ViewViewVISIBLE = ((viewModelStatusStatus2) ? (View.VISIBLE) : (View.GONE));
            // Any step other than 3 gives the card the dp_155 height, and step 3 gives it dp_138.
            if (viewModelStatusNotStatus3) {
                cardHeightDp155Dp138 = card.getResources().getDimension(R.dimen.dp_155);
            } else {
                cardHeightDp155Dp138 = card.getResources().getDimension(R.dimen.dp_138);
            }
            // This value is VISIBLE only at step 3 and GONE at every other step.
            viewModelStatusStatus3ViewViewGone = ((viewModelStatusStatus3) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same label is written to both cup text views and the same unit to both drink
            // text views. For example, step 2 with position 120 shows statusTwoGroup, the goal
            // icon and the wave view on a dp_155 card.
            BindingAdaptersKt.setViewHeight(this.card, cardHeightDp155Dp138);
            TextBindingAdapter.setText(this.cupNumberTv, viewModelLabel);
            TextBindingAdapter.setText(this.cupTotalTv, viewModelLabel);
            TextBindingAdapter.setText(this.drinkNumberTv, viewModelText);
            TextBindingAdapter.setText(this.drinkTotalTv, viewModelText);
            this.statusOneGroup.setVisibility(viewModelStatusStatus1ViewViewVISIBLE);
            this.goalReachedIcon.setVisibility(viewModelPositionGreaterThan100ViewVISIBLEViewGONE1);
            this.statusTwoGroup.setVisibility(viewModelStatusStatus2ViewViewVISIBLE);
            this.statusThreeGroup.setVisibility(viewModelStatusStatus3ViewViewGone);
            this.waterView.setVisibility(viewModelStatusStatus1ViewViewGone);
        }
    }
}
