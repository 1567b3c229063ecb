/*
 * Locates a number picker and two divider views and passes them to NumberPickerBinding2; no
 * expressions are bound. Three ids map to slots 1 to 3, and slot 0 is the root ConstraintLayout.
 * The remaining methods only set and clear one dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView;

public final class GoalPickerBinding extends NumberPickerBinding2 {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long pendingFlags = -1L;

    static {
        viewsWithIds.put(R.id.goal_pick_first, 1);
        viewsWithIds.put(R.id.v_divider_first_top, 2);
        viewsWithIds.put(R.id.v_divider_first_bottom, 3);
    }
    public GoalPickerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private GoalPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets slot 1 goal_pick_first, then slot 3 v_divider_first_bottom before slot 2
        // v_divider_first_top, so bottom precedes top in its argument order.
        super(bindingComponent, root, (NumberPickerView) bindings[1], (View) bindings[3], (View) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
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
                // Sets the single dirty bit that hasPendingBindings reports until executeBindings
                // clears it.
                pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }
}
