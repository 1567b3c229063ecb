/*
 * Binds a scroll view holding three test buttons and hands the buttons to its parent as fields.
 * With no variables or expressions, a rebind only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class TestButtonsBinding extends TitleActionBinding {

    public static final SparseIntArray viewIds;

    static {
        // The buttons take slots 1 to 3; the root NestedScrollView is slot 0.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.food_test_btn, 1);
        viewIds.put(R.id.notification_test_btn, 2);
        viewIds.put(R.id.iap_test_btn, 3);

    }

    public long dirtyFlags = -1L;

    public TestButtonsBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null,
                viewIds));
    }

    private TestButtonsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are passed in the order 1, 3, 2. The parent's second parameter therefore gets
        // iap_test_btn and its third gets notification_test_btn.
        super(bindingComponent, root, (Button) bindings[1], (Button) bindings[3], (Button) bindings[2]);
        ((NestedScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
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
            // Setting 1 makes hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int index, final Object object, final int fieldId) {
        switch (index) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable id as handled and keeps no reference to the value.
        return true;
    }
}
