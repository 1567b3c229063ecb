/*
 * Maps a layout whose root FrameLayout holds one DatePicker and hands the picker to the
 * superclass. There are no variables or observed values, so a binding pass only clears the single
 * invalidation bit. hasPendingBindings is therefore true from construction until the first pass
 * and false afterwards.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class DatePickerBinding2 extends DatePickerBinding {

    public static final SparseIntArray VIEW_IDS;

    public final FrameLayout rootLayout;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 1 is the picker; slot 0 is the root.
        VIEW_IDS.put(R.id.date_picker, 1);
    }

    public DatePickerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private DatePickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (DatePicker) bindings[1]
        );
        // This value is narrowed to 0x1 by invalidateAll right after.
        this.dirtyFlags = 0xffffffffffffffffL;

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can require a rebind.
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Any id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // No view is written; the pass just marks bindings as done, so hasPendingBindings turns
        // false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
