/*
 * Binds the water tracker layout: a wave and bubble view, a date toolbar, drink counters, a goal
 * row, add and minus buttons, a completion badge and an ad container. The constructor maps 33
 * slots, hands four views to the superclass, casts every other mapped view to check its declared
 * class, then tags the root and schedules a first rebind. No variable or observed field drives any
 * view, so the dirty flags only record whether a rebind is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.BubbleView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaveLoadingView;

public final class WaterTrackerBinding extends CloseHeaderBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 32, one slot each; slot 0 is the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_root, 1);
        sViewsWithIds.put(R.id.waveLoadingView, 2);
        sViewsWithIds.put(R.id.bubble_view, 3);
        sViewsWithIds.put(R.id.status_bar_space, 4);
        sViewsWithIds.put(R.id.ll_toolbar, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.ll_date, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.iv_last_day, 9);
        sViewsWithIds.put(R.id.iv_next_day, 10);
        sViewsWithIds.put(R.id.cl_setting, 11);
        sViewsWithIds.put(R.id.iv_water_set, 12);
        sViewsWithIds.put(R.id.water_set_point_view, 13);
        sViewsWithIds.put(R.id.space_0, 14);
        sViewsWithIds.put(R.id.ll_drink_num, 15);
        sViewsWithIds.put(R.id.tv_water_water_num, 16);
        sViewsWithIds.put(R.id.tv_water_water_num_unit, 17);
        sViewsWithIds.put(R.id.cl_target, 18);
        sViewsWithIds.put(R.id.tv_water_water_goal, 19);
        sViewsWithIds.put(R.id.iv_water_edit, 20);
        sViewsWithIds.put(R.id.space_1, 21);
        sViewsWithIds.put(R.id.cl_bottom_btn, 22);
        sViewsWithIds.put(R.id.iv_water_add, 23);
        sViewsWithIds.put(R.id.iv_water_minus, 24);
        sViewsWithIds.put(R.id.tv_water_water_cup_num, 25);
        sViewsWithIds.put(R.id.space_2, 26);
        sViewsWithIds.put(R.id.sp_completed_top, 27);
        sViewsWithIds.put(R.id.cl_well_done_crown, 28);
        sViewsWithIds.put(R.id.iv_well_crown, 29);
        sViewsWithIds.put(R.id.tv_well_done_crown, 30);
        sViewsWithIds.put(R.id.sp_completed_bottom, 31);
        sViewsWithIds.put(R.id.ll_ad_layout, 32);
    }

    /**
     * 0x1 after invalidateAll, 0 after executeBindings; the -1 from the constructor lasts only
     * until invalidateAll runs.
     */
    public long mDirtyFlags;

    public WaterTrackerBinding(DataBindingComponent bindingComponent, View root) {
        // An id the layout lacks leaves its slot null, which the casts below let through without
        // error.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private WaterTrackerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10, 32, 1 and 13 (iv_next_day, ll_ad_layout, view_root, water_set_point_view) go
        // to the superclass in this order; the last is typed only as View, so any view class fits
        // there.
        super(bindingComponent, root, (AppCompatImageView) bindings[10], (LinearLayout) bindings[32]
                , (ConstraintLayout) bindings[1], (View) bindings[13]);
        mDirtyFlags = -1;
        // These casts fix the classes the layout must use: ll_date and ll_toolbar must be
        // ConstraintLayout, and the three numbered spaces and both completed spacers must be the
        // androidx.legacy Space, not the platform one.
        final BubbleView bubbleView = (BubbleView) bindings[3];
        final ConstraintLayout clBottomBtn = (ConstraintLayout) bindings[22];
        final ConstraintLayout clSetting = (ConstraintLayout) bindings[11];
        final ConstraintLayout clTarget = (ConstraintLayout) bindings[18];
        final ConstraintLayout clWellDoneCrown = (ConstraintLayout) bindings[28];
        final AppCompatImageView ivClose = (AppCompatImageView) bindings[6];
        final AppCompatImageView ivLastDay = (AppCompatImageView) bindings[9];
        final AppCompatImageView ivWaterAdd = (AppCompatImageView) bindings[23];
        final AppCompatImageView ivWaterEdit = (AppCompatImageView) bindings[20];
        final AppCompatImageView ivWaterMinus = (AppCompatImageView) bindings[24];
        final AppCompatImageView ivWaterSet = (AppCompatImageView) bindings[12];
        final AppCompatImageView ivWellCrown = (AppCompatImageView) bindings[29];
        final ConstraintLayout llDate = (ConstraintLayout) bindings[7];
        final LinearLayout llDrinkNum = (LinearLayout) bindings[15];
        final ConstraintLayout llToolbar = (ConstraintLayout) bindings[5];
        final Space spCompletedBottom = (Space) bindings[31];
        final Space spCompletedTop = (Space) bindings[27];
        final Space space0 = (Space) bindings[14];
        final Space space1 = (Space) bindings[21];
        final Space space2 = (Space) bindings[26];
        final LinearLayout statusBarSpace = (LinearLayout) bindings[4];
        final AppCompatTextView tvTitle = (AppCompatTextView) bindings[8];
        final TextView tvWaterCupNum = (TextView) bindings[25];
        final TextView tvWaterGoal = (TextView) bindings[19];
        final TextView tvWaterNum = (TextView) bindings[16];
        final TextView tvWaterNumUnit = (TextView) bindings[17];
        final TextView tvWellDoneCrown = (TextView) bindings[30];
        final WaveLoadingView waveLoadingView = (WaveLoadingView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the library look this binding up from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With nothing to write into the views, a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // For example, true right after construction (flags 0x1) and false after the first
            // executeBindings (flags 0).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as set, though none is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
