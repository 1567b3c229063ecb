/*
 * Concrete binding for a calorie intake card layout that only locates views and keeps a dirty
 * flag. It binds no variables and writes nothing to the views. The constructor maps the layout's
 * views into a 13-slot array through sViewsWithIds, hands three of them to ThreeDividerBinding and
 * marks everything dirty. executeBindings then just clears the flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class CalorieIntakeCardBinding extends ThreeDividerBinding {

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x1 before any caller sees it,
     * and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    public CalorieIntakeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: slot 0 for the root layout plus the twelve ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private CalorieIntakeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 6 and 9 hold the views with ids cal_intake_com_dot, cal_intake_goal_dot and
        // imci_chart_end_bg, passed in that order.
        super(bindingComponent, root, (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
            }
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
}
