/*
 * Binds a time picker layout with hour, minute and AM/PM pickers, an animation view and two
 * gradient views, and carries no variables. The public constructor has mapBindings fill a
 * seven-slot array, and the private one passes the two gradient views up, tags the root and calls
 * invalidateAll. invalidateAll sets one dirty bit and schedules executeBindings, which only clears
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class TimePickerBinding2 extends TwoViewBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so everything reads dirty until the constructor's invalidateAll sets 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_view, 1);
        sViewsWithIds.put(R.id.npv_hour, 2);
        sViewsWithIds.put(R.id.npv_minute, 3);
        sViewsWithIds.put(R.id.npv_am_pm, 4);
        sViewsWithIds.put(R.id.gradient_npy_top_view, 5);
        sViewsWithIds.put(R.id.gradient_npy_bottom_view, 6);
    }

    public TimePickerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TimePickerBinding2(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Slot 6 is the bottom gradient view and slot 5 the top one, so the bottom view is passed
        // first.
        super(bindingComponent, root, (View) bindings[6], (View) bindings[5]);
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
