/*
 * Binds a metric/imperial unit selector layout that has no variables. The constructor maps the
 * tree through a three-entry id table into four slots and passes the two unit text views to the
 * superclass. It then casts the spacer and tags the root. The dirty flag is set to 1 and cleared
 * by the next rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class UnitSelectBinding extends TextPairBinding4 {

    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_unit_metric, 1);
        viewIdMap.put(R.id.space, 2);
        viewIdMap.put(R.id.tv_unit_imperial, 3);
    }

    public long dirtyFlags;

    public UnitSelectBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewIdMap));
    }

    // Views are mapped once and then handed to the superclass.
    private UnitSelectBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3, the imperial text, is passed before slot 1, the metric text. Swapping them still
        // compiles but puts each view in the other's superclass field.
        super(dataBindingComponent, view,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[1]);
        dirtyFlags = -1L;
        // The spacer must be an androidx.legacy Space, not android.widget.Space, or this cast
        // throws.
        Space space = (Space) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
