/*
 * Binds a two-text nutrition row, a name and a value, that has no binding variables and no
 * observed data. The id table places the two text views in slots 1 and 2, and the root
 * ConstraintLayout takes slot 0. After construction, every rebind only clears the single dirty
 * bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class NutritionItemBinding2 extends TwoTextBinding {

    public static final SparseIntArray NUTRITION_IDS;

    static {
        NUTRITION_IDS = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: 1 is the name text
        // and 2 the value text.
        NUTRITION_IDS.put(R.id.fd_nutrition_item_name, 1);
        NUTRITION_IDS.put(R.id.fd_nutrition_item_value, 2);
    }

    // field value is dirty
    public long dirtyFlags = -1;

    public NutritionItemBinding2(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, NUTRITION_IDS));
    }

    private NutritionItemBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2]
        );
        final ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it marks a full rebind.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
    }

    @Override
    public final boolean setVariable(final int flags, final Object fieldRef) {
        final boolean domainAssociation;
        switch (flags) {
            default:
                domainAssociation = true;
                break;
        }
        return domainAssociation;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so binding consists only of clearing the flag.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(final int associationCode, final Object o, final int dependencyTag) {
        // No observables are registered, so no field change ever requests a rebind.
        switch (associationCode) {
            default:
                return false;
        }
    }

}
