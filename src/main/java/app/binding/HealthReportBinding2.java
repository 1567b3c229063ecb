/*
 * Binding for a layout with no variables or expressions. It maps three view slots, clears the
 * root's tag and registers itself on the root view. Its dirty bits only record that a pass is due,
 * and executeBindings clears them without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class HealthReportBinding2 extends PlainViewBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public HealthReportBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0 and the two ids in viewIdMap at 1 and 2; null means no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private HealthReportBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The root gets no field; its tag is cleared once mapBindings has found it by that tag.
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Sets bit 0x1 and requests the first pass.
        invalidateAll();
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_health_report, 1);
        viewIdMap.put(R.id.tv_health_report, 2);
    }

    @Override
    public void executeBindings() {
        // No expressions to evaluate, so a pass only clears the bits.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until the next executeBindings; dirtyFlags
        // starts at -1, so a new binding is pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

}
