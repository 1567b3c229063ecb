/*
 * Binds a chart card layout that has no variables, tracking only one dirty bit. The public
 * constructor has mapBindings collect the root and twelve id-mapped views into a thirteen-slot
 * array. The private constructor hands three of those views to the base class, tags the root with
 * this binding and calls invalidateAll, which sets the bit and schedules executeBindings. That run
 * only clears the bit, so nothing on screen is written by this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class StepChartBinding extends ThreeViewBaseBinding {

    /**
     * Maps each view id to a slot; slot 0 is reserved for the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The initial -1 marks every bit dirty until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ci_card, 1);
        sViewsWithIds.put(R.id.cal_intake_title, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.cal_intake_com_dot, 4);
        sViewsWithIds.put(R.id.cal_intake_com_tv, 5);
        sViewsWithIds.put(R.id.cal_intake_goal_dot, 6);
        sViewsWithIds.put(R.id.cal_intake_goal_tv, 7);
        sViewsWithIds.put(R.id.cal_intake_chart, 8);
        sViewsWithIds.put(R.id.imci_chart_end_bg, 9);
        sViewsWithIds.put(R.id.ci_empty_layout, 10);
        sViewsWithIds.put(R.id.ci_start_btn, 11);
        sViewsWithIds.put(R.id.ci_tip_tv, 12);
    }

    public StepChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private StepChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 6 and 9 hold the views mapped from cal_intake_com_dot, cal_intake_goal_dot and
        // imci_chart_end_bg, passed in that order.
        super(bindingComponent, root, (View) bindings[4], (View) bindings[6], (View) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
