/*
 * Binds a dialog layout that has a title, two input fields each with an icon and a calendar image,
 * and OK and cancel buttons, but it holds no variables. The public constructor has mapBindings
 * gather the root and the nine id-mapped views into a ten-slot array. The private constructor then
 * tags the root with this binding and calls invalidateAll, which sets a single dirty bit and
 * schedules executeBindings. That run only clears the bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class DateInputDialogBinding extends TwoViewBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.et_first_input, 2);
        sViewsWithIds.put(R.id.tv_first_input_title_icon, 3);
        sViewsWithIds.put(R.id.iv_first_input_calendar, 4);
        sViewsWithIds.put(R.id.et_second_input, 5);
        sViewsWithIds.put(R.id.tv_second_input_title_icon, 6);
        sViewsWithIds.put(R.id.iv_second_input_calendar, 7);
        sViewsWithIds.put(R.id.tv_ok, 8);
        sViewsWithIds.put(R.id.tv_cancel, 9);
    }

    public DateInputDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private DateInputDialogBinding(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root);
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
