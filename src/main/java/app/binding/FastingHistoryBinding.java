/*
 * Binds a fasting-history card layout that has no variables or expressions and only holds its
 * views. The constructor maps the tree into six slots, passes slot 2 to the superclass, clears the
 * finder tags on slots 0 and 1 and calls invalidateAll. executeBindings only clears the flags, so
 * each pass has nothing to set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class FastingHistoryBinding extends BaseFastingBinding  {
    /**
     * Maps view ids to slots 2 to 5. Slots 0 and 1 are tagged views found without this table.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Only bit 1 is ever set, and executeBindings clears it.
     */
    public long dirtyFlags;

    static {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.layout_fasting_history_card, 2);
        viewIdIndex.put(R.id.fasting_mcv_layout, 3);
        viewIdIndex.put(R.id.tv_total_fasting_time_text, 4);
        viewIdIndex.put(R.id.tv_arrow, 5);
    }
    public FastingHistoryBinding(DataBindingComponent bindingComponent, View
        root) {
        // The null means this layout includes no other layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
            null, viewIdIndex));
    }
    private FastingHistoryBinding(DataBindingComponent bindingComponent, View root, Object[]
        bindings) {
        super(bindingComponent, root, (android.view.View) bindings[2]
            );
        this.dirtyFlags = -1L;
        (( androidx.constraintlayout.widget.ConstraintLayout ) bindings[0]).setTag((Object)null);
        (( androidx.constraintlayout.widget.ConstraintLayout ) bindings[1]).setTag((Object)null);
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            {
                if ((( this.dirtyFlags ) != ( 0 ))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 keeps hasPendingBindings true until the next pass.
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and value without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change report marks this binding dirty.
        return false;
    }
}
