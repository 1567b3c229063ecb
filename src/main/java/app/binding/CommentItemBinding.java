/*
 * Binds a comment list item whose layout has no binding expressions. The binding only finds the
 * views, accepts an adapter variable and never changes a view. The dirty-flag calls exist only to
 * complete the base class's rebind cycle.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import app.dashboard.GuideCommentAdapter;

public final class CommentItemBinding
        extends PlainBinding {
    /**
     * Ids map to slots 1 to 8 of a 9-slot array. Slot 0 is the root ConstraintLayout, which is
     * found through its tag.
     */
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.s_sp, 1);
        sViewsWithIds.put(R.id.s_sp2, 2);
        sViewsWithIds.put(R.id.cl_content, 3);
        sViewsWithIds.put(R.id.iv_star, 4);
        sViewsWithIds.put(R.id.tv_comment, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.e_sp, 7);
        sViewsWithIds.put(R.id.e_sp2, 8);
    }

    public CommentItemBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private CommentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-views bit. Only hasPendingBindings reads it, and executeBindings
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 12 returns true. Any other id returns false.
        if (12 == variableId) {
            // the adapter is only type-checked; the layout binds nothing from it
            GuideCommentAdapter adapter = (GuideCommentAdapter) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flags, because there are no view updates to run.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
