/*
 * Drives a card from a FastingTimelineState. The state's title, subtitle and message go into three
 * text views, and its visible and dirty flags choose the value color, the arrow drawable and which
 * of three Groups are shown. setVariable stores the state and sets bit 0x1, invalidateAll sets bit
 * 0x2, and executeBindings applies everything whenever either bit is pending. No observable field
 * is watched, so a changed state object only reaches the views after it is set again or after
 * invalidateAll.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import adapters.TextBindingAdapter;
import app.calorie.summary.FastingTimelineState;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.weight_chart.WeightLineChart;
import app.util.DrawableUtils;

public final class DashboardWeightBinding extends OverviewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * The three Groups are taken from slots 5, 6 and 7 and are given visibility values computed in
     * executeBindings.
     */
    public final Group emptyGroup;
    public final Group bottomGroup;
    public final Group dataGroup;

    static {
        sViewsWithIds = new SparseIntArray();
        DashboardWeightBinding.sViewsWithIds.put(R.id.dw_weight_card, 8);
        DashboardWeightBinding.sViewsWithIds.put(R.id.dw_title_tv, 9);
        DashboardWeightBinding.sViewsWithIds.put(R.id.dw_right_arrow, 10);
        DashboardWeightBinding.sViewsWithIds.put(R.id.dw_weight_ic, 11);
        DashboardWeightBinding.sViewsWithIds.put(R.id.dw_weight_chart_layout, 12);
        DashboardWeightBinding.sViewsWithIds.put(R.id.line_chart_weight, 13);
        DashboardWeightBinding.sViewsWithIds.put(R.id.dw_update_weight_btn, 14);
        DashboardWeightBinding.sViewsWithIds.put(R.id.dw_has_data_bot, 15);
        DashboardWeightBinding.sViewsWithIds.put(R.id.dw_empty_img, 16);
        DashboardWeightBinding.sViewsWithIds.put(R.id.dw_empty_tip, 17);
        DashboardWeightBinding.sViewsWithIds.put(R.id.dw_input_weight_btn, 18);
        DashboardWeightBinding.sViewsWithIds.put(R.id.dw_no_data_bot, 19);
    }
    public DashboardWeightBinding(final DataBindingComponent bindingComponent, final View view) {
        // Slots 1 to 7 are views that carry binding expressions, slots 8 to 19 come from
        // sViewsWithIds, and slot 0 is the root, for 20 slots in all.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, DashboardWeightBinding.sViewsWithIds));
    }

    private DashboardWeightBinding(final DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatTextView) bindings[1], (View) bindings[8], (FrameLayout) bindings[12], (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2]);
        final AppCompatTextView titleView = (AppCompatTextView) bindings[1];
        final ImageView emptyImage = (ImageView) bindings[16];
        final TextView emptyTip = (TextView) bindings[17];
        final Space hasDataBottom = (Space) bindings[15];
        final TextView inputWeightButton = (TextView) bindings[18];
        final Space noDataBottom = (Space) bindings[19];
        final AppCompatImageView rightArrow = (AppCompatImageView) bindings[10];
        final TextView titleLabel = (TextView) bindings[9];
        final TextView updateWeightButton = (TextView) bindings[14];
        final View weightCard = (View) bindings[8];
        final FrameLayout chartLayout = (FrameLayout) bindings[12];
        final AppCompatImageView weightIcon = (AppCompatImageView) bindings[11];
        final AppCompatImageView arrowIcon = (AppCompatImageView) bindings[3];
        final AppCompatTextView changeView = (AppCompatTextView) bindings[4];
        final WeightLineChart lineChart = (WeightLineChart) bindings[13];
        this.mDirtyFlags = -1L;
        // Clears the tags on the views this binding writes to, then tags the root view with the
        // binding itself.
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.valueText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dataGroup = (Group) bindings[5];
        this.dataGroup.setTag(null);
        this.emptyGroup = (Group) bindings[6];
        this.emptyGroup.setTag(null);
        this.bottomGroup = (Group) bindings[7];
        this.bottomGroup.setTag(null);
        this.unitText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        boolean b = false;
        // Only variable id 14 is accepted; the value is cast to FastingTimelineState, and any
        // other id returns false.
        if (14 == n) {
            this.timelineStateSet = (FastingTimelineState) o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(14);
            this.requestRebind();
            b = true;
        }
        return b;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FastingTimelineState viewModel = this.timelineStateSet;
        // 0x3 covers both the setVariable bit and the invalidateAll bit; if the state is null,
        // every value keeps the default declared above.
        final long n = mDirtyFlags & 0x3L;
        boolean b2 = false;
        boolean empty = false;
        String subtitle = null;
        String title = null;
        int colorFromResource = 0;
        String message = null;
        Drawable drawable = null;
        int n2 = 0;
        int n3 = 0;
        int n5 = 0;
        if (n != 0x0L) {
            if (viewModel != null) {
                title = viewModel.title;
                b2 = viewModel.visible;
                empty = viewModel.dirty;
                message = viewModel.message;
                subtitle = viewModel.subtitle;
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                // These extra bits only change the local copy, and nothing below reads them except
                // through the 0x3 test.
                mDirtyFlags = (b2 ? (mDirtyFlags | 0x80L | 0x200L) : (mDirtyFlags | 0x40L | 0x100L));
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags = (empty ? (mDirtyFlags | 0x8L | 0x20L) : (mDirtyFlags | 0x4L | 0x10L));
            }
            // visible picks the value color and the arrow together: red with an up arrow when
            // true, green with a down arrow when false.
            colorFromResource = ViewDataBinding.getColorFromResource(this.valueText, b2 ? R.color.red_FF6A49 : R.color.green_79B948);
            drawable = (b2 ? DrawableUtils.getDrawable(this.iconView.getContext(), R.drawable.ic_r_red_up_arrow) : DrawableUtils.getDrawable(this.iconView.getContext(), R.drawable.ic_r_green_down_arrow));
            // dirty swaps two groups: dataGroup is GONE (8) and bottomGroup VISIBLE (0) when dirty
            // is true, and the reverse when it is false.
            n2 = empty ? 8 : 0;
            n5 = 8;
            if (empty) {
                n5 = 0;
            }
            // TextUtils.isEmpty is true for null as well as "", so a missing subtitle makes
            // emptyGroup INVISIBLE (4) and keeps its space; otherwise it stays VISIBLE (0).
            final boolean empty2 = TextUtils.isEmpty(subtitle);
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags = (empty2 ? (mDirtyFlags | 0x800L) : (mDirtyFlags | 0x400L));
            }
            if (empty2) {
                n3 = 4;
            }
        }
        // With a null state the views get null texts, green color, a down arrow, dataGroup 0,
        // bottomGroup 8 and emptyGroup 4; with visible true, dirty true and subtitle "2kg", the
        // same views get red, an up arrow, dataGroup 8, bottomGroup 0 and emptyGroup 0.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
            TextBindingAdapter.setText(this.titleText, title);
            this.iconView.setImageDrawable(drawable);
            TextBindingAdapter.setText(this.valueText, subtitle);
            this.valueText.setTextColor(colorFromResource);
            this.dataGroup.setVisibility(n2);
            this.emptyGroup.setVisibility(n3);
            this.bottomGroup.setVisibility(n5);
            TextBindingAdapter.setText(this.unitText, message);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is bit 0x2, which executeBindings tests together with 0x1, so an invalidation
            // reapplies every value from the current state.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
