/*
 * Binds an action-bar layout of eight views without any data. The static id table tells the data
 * binding library which view ids to capture into slots 1 to 7, and the constructor casts those
 * slots to their widget types. The binding holds one dirty flag: invalidateAll sets it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.HorizontalProgressView;

public final class ActionBarBinding2 extends SingleViewBinding {

    /**
     * Maps each layout view id to its index in the array that mapBindings fills; index 0 is left
     * for the root, so indexes run 1 to 7 and the array size passed below is 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_bar_space, 1);
        sViewsWithIds.put(R.id.action_bar_view, 2);
        sViewsWithIds.put(R.id.back_iv, 3);
        sViewsWithIds.put(R.id.one_space, 4);
        sViewsWithIds.put(R.id.progress_view, 5);
        sViewsWithIds.put(R.id.two_space, 6);
        sViewsWithIds.put(R.id.tv_skip, 7);
    }

    /**
     * Starts at -1 (all bits set) so the binding counts as pending until the first
     * executeBindings; invalidateAll narrows it to 1.
     */
    public long mDirtyFlags = -1L;
    public ActionBarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActionBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The action bar view in slot 2 is handed to the superclass as its single exposed view.
        super(bindingComponent, root, (View) bindings[2]);
        final View actionBarView = (View) bindings[2];
        final AppCompatImageView backIv = (AppCompatImageView) bindings[3];
        final Space oneSpace = (Space) bindings[4];
        final HorizontalProgressView progressView = (HorizontalProgressView) bindings[5];
        final LinearLayout statusBarSpace = (LinearLayout) bindings[1];
        final AppCompatTextView tvSkip = (AppCompatTextView) bindings[7];
        final Space twoSpace = (Space) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the library find the existing binding from the
        // view instead of binding it again.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // This layout reads no variable, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
