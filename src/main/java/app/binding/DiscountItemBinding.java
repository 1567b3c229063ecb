/*
 * Binds a discount list item whose text views are found by id and passed to the parent binding. No
 * variables are bound, so the dirty flag only records whether a rebind is pending. The constructor
 * maps the views, tags the root with this binding and calls invalidateAll, which sets the flag and
 * requests a rebind; executeBindings then clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class DiscountItemBinding extends ThreeTextBinding2 {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root
     * layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until executeBindings runs.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tv_time, 1);
        sparseIntArray.put(R.id.tv_amount, 2);
        sparseIntArray.put(R.id.tv_week, 3);
        sparseIntArray.put(R.id.tv_discount, 4);
    }

    public DiscountItemBinding(DataBindingComponent component, View view) {
        // Views are mapped once and handed to the constructor below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, VIEWS_WITH_IDS));
    }

    private DiscountItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slots 2, 4 and 1 (amount, discount, time) are passed in the parent constructor's
        // parameter order, not in slot order.
        super(component, view, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
