/*
 * Maps a time-selection layout's views by id into a 16-slot array and hands ten of them to the
 * parent binding, keeping the root FrameLayout itself. No variables are bound: setVariable accepts
 * any id. The dirty flag only records whether a rebind is pending between invalidateAll and
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class TimePickerBinding extends EditProfileBinding {

    /**
     * Ids fill slots 1 through 15 of the array; slot 0 is left for the root FrameLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final FrameLayout rootLayout;
    /**
     * All bits are set at first; the invalidateAll call in the constructor replaces this value
     * with 1.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.ll_select_time, 1);
        sparseIntArray.put(R.id.tv_title, 2);
        sparseIntArray.put(R.id.et_hour, 3);
        sparseIntArray.put(R.id.iv_select_time_seprate, 4);
        sparseIntArray.put(R.id.et_minute, 5);
        sparseIntArray.put(R.id.v_bg_24h, 6);
        sparseIntArray.put(R.id.v_divider_24h, 7);
        sparseIntArray.put(R.id.tv_am, 8);
        sparseIntArray.put(R.id.tv_pm, 9);
        sparseIntArray.put(R.id.g_24h, 10);
        sparseIntArray.put(R.id.tv_hour_tip, 11);
        sparseIntArray.put(R.id.tv_minute_tip, 12);
        sparseIntArray.put(R.id.iv_select_time, 13);
        sparseIntArray.put(R.id.tv_ok, 14);
        sparseIntArray.put(R.id.tv_cancel, 15);
    }

    public TimePickerBinding(DataBindingComponent component, View view) {
        // Views are mapped once and handed to the constructor below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, VIEWS_WITH_IDS));
    }

    private TimePickerBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Passes edit fields 3 and 5, group 10, text views 8, 15, 14, 9 and 2, and plain views 6
        // and 7, in the parent constructor's parameter order rather than slot order.
        super(component, view, (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[5], (Group) bindings[10], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[2], (View) bindings[6], (View) bindings[7]);
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        // Tags the inflated view with this binding so the binding can be found from the view
        // later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending; requestRebind is called after the lock
            // is released.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
