/*
 * Binds a fasting-plan row layout with seventeen slots: the root at 0 and sixteen child views
 * looked up by id through the static table. Only the root and the fasting line view (slot 6) go to
 * the superclass. It has no variables or watched fields, so its state is a single dirty word that
 * invalidateAll sets to 1 and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class FastingStatusBinding2 extends ConstraintViewBinding {
    public static final SparseIntArray viewIdToIndex;
    /**
     * All bits are set at first, so hasPendingBindings is true until the first executeBindings.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.iv_select, 1);
        sparseIntArray.put(R.id.tv_fasting_name, 2);
        sparseIntArray.put(R.id.tv_fasting_hours, 3);
        sparseIntArray.put(R.id.tv_eating_window, 4);
        sparseIntArray.put(R.id.cl_time, 5);
        sparseIntArray.put(R.id.fasting_line_view, 6);
        sparseIntArray.put(R.id.start_fasting_iv, 7);
        sparseIntArray.put(R.id.start_fasting_time_tv, 8);
        sparseIntArray.put(R.id.start_fasting_title_tv, 9);
        sparseIntArray.put(R.id.fat_burning_iv, 10);
        sparseIntArray.put(R.id.fat_burning_time_tv, 11);
        sparseIntArray.put(R.id.fat_burning_title_tv, 12);
        sparseIntArray.put(R.id.break_fasting_iv, 13);
        sparseIntArray.put(R.id.break_fasting_time_tv, 14);
        sparseIntArray.put(R.id.break_fasting_title_tv, 15);
        sparseIntArray.put(R.id.space1, 16);
    }

    public FastingStatusBinding2(DataBindingComponent bindingComponent, View view) {
        // 17 is the array size: slot 0 for the root plus the sixteen ids mapped above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, viewIdToIndex));
    }

    private FastingStatusBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (View) bindings[6]);
        // rootLayout, set by the superclass, has its tag cleared once mapBindings has located the
        // views.
        this.rootLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Returns true for any id without storing the value, so callers see every variable as
        // handled.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
