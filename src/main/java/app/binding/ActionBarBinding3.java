/*
 * Binds an action-bar layout of ten indexed views. The static table maps view ids to slots 1 to 9,
 * mapBindings fills an array with the root at slot 0, and the constructor hands two of those views
 * to the superclass. Binding state is one dirty-flag word: invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;

public final class ActionBarBinding3 extends ViewTextBinding {
    public static final SparseIntArray viewIdToIndex;
    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to 2.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.status_bar_space, 1);
        sparseIntArray.put(R.id.action_bar_view, 2);
        sparseIntArray.put(R.id.back_iv, 3);
        sparseIntArray.put(R.id.sp_head, 4);
        sparseIntArray.put(R.id.cp_content_tv, 5);
        sparseIntArray.put(R.id.sp_top, 6);
        sparseIntArray.put(R.id.cp_content_iv, 7);
        sparseIntArray.put(R.id.sp_bottom, 8);
        sparseIntArray.put(R.id.calculate_tv, 9);
    }

    public ActionBarBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdToIndex));
    }

    private ActionBarBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is action_bar_view and slot 9 is calculate_tv in the id table above.
        super(bindingComponent, view, (View) bindings[2], (AppCompatTextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Registering under R.id.dataBinding lets the data binding library look up this binding
        // from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Only variable id 29 is accepted; the object must cast to BaseViewModel or a
        // ClassCastException is thrown, and nothing is stored.
        if (29 != i) {
            return false;
        }
        BaseViewModel viewModel = (BaseViewModel) obj;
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
