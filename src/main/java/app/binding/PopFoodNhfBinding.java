/*
 * Binds a food popup layout that has no variables or expressions. The constructor finds twelve
 * views by id plus the root frame by tag, passes eight of them to the superclass and sets the flag
 * for a first pass. That pass only clears the flag. setVariable accepts every id and stores
 * nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class PopFoodNhfBinding
        extends BaseFrameBinding {
    /**
     * Maps ids to slots 1 to 12. Slot 0 is the root FrameLayout, which is found through its tag.
     */
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pop_food_nhf_content, 1);
        sViewsWithIds.put(R.id.fs_pop_close, 2);
        sViewsWithIds.put(R.id.nt_has_found_title_tv, 3);
        sViewsWithIds.put(R.id.nhf_prompt_tv, 4);
        sViewsWithIds.put(R.id.scan_bar_tv, 5);
        sViewsWithIds.put(R.id.scan_bar_bg, 6);
        sViewsWithIds.put(R.id.nhf_scan_div, 7);
        sViewsWithIds.put(R.id.manual_input_tv, 8);
        sViewsWithIds.put(R.id.manual_input_bg, 9);
        sViewsWithIds.put(R.id.quick_log_div, 10);
        sViewsWithIds.put(R.id.create_food_tv, 11);
        sViewsWithIds.put(R.id.create_food_bg, 12);
    }

    public PopFoodNhfBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // 13 slots: the root plus twelve views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private PopFoodNhfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 0, 1, 2, 6, 7, 9, 10 and 12 reach the superclass. Slots 3, 4, 5, 8 and 11 are
        // found but not kept.
        super(bindingComponent, root,
                (View) bindings[12],
                (ImageView) bindings[2],
                (View) bindings[9],
                (View) bindings[7],
                (ConstraintLayout) bindings[1],
                (FrameLayout) bindings[0],
                (View) bindings[10],
                (View) bindings[6]);
        this.frameLayout.setTag(null);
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
        // Returns true for any id, including unknown ones, and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag; no view is bound.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
