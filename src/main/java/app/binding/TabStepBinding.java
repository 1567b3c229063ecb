/*
 * Binds a tabbed step layout with a content area, title, tab layout, non-swiping pager and done
 * button. It has no variables or expressions. The constructor passes five views to the superclass,
 * and each binding pass only clears the dirty flag. setVariable returns true for every id and
 * stores nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.NoSwipeViewPager;

public final class TabStepBinding
        extends TabPagerBinding {
    /**
     * Slots 1 to 5 are found by id, and slot 0, the root ConstraintLayout, is found through its
     * tag. Slot 2, the title, is found but not passed on.
     */
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.vp_step, 4);
        sViewsWithIds.put(R.id.btn_done, 5);
    }

    public TabStepBinding(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TabStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the done button first, then the root, the content layout, the tabs
        // and the pager.
        super(bindingComponent, root,
                (AppCompatTextView) bindings[5],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[1],
                (TabLayout) bindings[3],
                (NoSwipeViewPager) bindings[4]);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts any id and ignores the value.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
