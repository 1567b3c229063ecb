/*
 * Binds a row of three text views, with ids tv_time, tv_amount and tv_week, to DualTextBinding,
 * with no variables or watched observables. The constructor maps four slots, passes two views up,
 * tags the root and invalidates. executeBindings only clears flag 1 to 0, so no view text is
 * written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class WeekSummaryBinding extends DualTextBinding {
    /**
     * tv_time is slot 1, tv_amount slot 2 and tv_week slot 3, while slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_week, 3);
    }

    public WeekSummaryBinding(DataBindingComponent component, View root) {
        this(component, root, (Object[]) ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private WeekSummaryBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The parent receives slot 2 before slot 1, so argument order, not id order, decides which
        // field each view lands in.
        super(component, root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        this.dirtyFlags = -1L;
        // Casting slot 3 checks at construction that tv_week is an AppCompatTextView; the view is
        // not kept in any field.
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object dataBinding, int localFieldId2) {
        return false;
    }
}
