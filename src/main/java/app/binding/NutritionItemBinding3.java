/*
 * Wraps a nutrition row made of a name, a value and a point shape. It has no bound variables, so
 * its binding cycle only sets and clears a single flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class NutritionItemBinding3 extends TwoTextBinding2 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The root is slot 0 and comes from its binding tag; these three ids fill slots 1 to 3.
        viewIdMap.put(R.id.v_shape_point, 1);
        viewIdMap.put(R.id.fd_nutrition_item_name, 2);
        viewIdMap.put(R.id.fd_nutrition_item_value, 3);
    }

    public long dirtyFlags = -1L;

    public NutritionItemBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    private NutritionItemBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (View) bindings[1]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Reports any id as handled without storing anything.
        return true;
    }

    @Override
    public final void executeBindings() {
        // With nothing bound, a pass only clears the flag, which turns hasPendingBindings false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pass as pending; the constructor's call replaces the -1 start
            // value.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int index) {
        return false;
    }
}
