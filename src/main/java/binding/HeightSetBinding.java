/*
 * Connects the height-setting screen's layout to CalorieSelectBinding2. A static table tells
 * mapBindings which slot each view goes into, and the constructor hands the 17 non-root slots to
 * the superclass, including the nested HorizontalProgressBinding of an included layout. Nothing
 * here binds data of its own. Each override also forwards to the included binding, so it is
 * invalidated, checked and executed together with this one.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.CalorieSelectBinding2;
import app.binding.HorizontalProgressBinding;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView;

/** activity_height_set: the ruler, the unit switch, the figures around them and the progress bar on top. */
public final class HeightSetBinding extends CalorieSelectBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 18 slots: the root at 0, the include at 1 and the id-mapped views at 2 through
        // 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The root (slot 0) includes layout_calorie_calculate_top, whose binding is stored in slot
        // 1 in place of a plain view.
        sIncludes.setIncludes(0, new String[]{"layout_calorie_calculate_top"}, new int[]{1},
                new int[]{R.layout.layout_calorie_calculate_top});
        // These views are found by id rather than by binding tag, and each id's number is its slot
        // in the bindings array, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hs_title_text, 2);
        sViewsWithIds.put(R.id.hs_value_text, 3);
        sViewsWithIds.put(R.id.hs_button, 4);
        sViewsWithIds.put(R.id.hs_background, 5);
        sViewsWithIds.put(R.id.hs_arrow_icon, 6);
        sViewsWithIds.put(R.id.hs_ruler, 7);
        sViewsWithIds.put(R.id.hs_divider, 8);
        sViewsWithIds.put(R.id.hs_min_text, 9);
        sViewsWithIds.put(R.id.hs_max_text, 10);
        sViewsWithIds.put(R.id.hs_current_text, 11);
        sViewsWithIds.put(R.id.hs_unit_text, 12);
        sViewsWithIds.put(R.id.hs_unit_selector, 13);
        sViewsWithIds.put(R.id.hs_indicator, 14);
        sViewsWithIds.put(R.id.hs_add_right, 15);
        sViewsWithIds.put(R.id.hs_second_add_left, 16);
        sViewsWithIds.put(R.id.hs_second_add_right, 17);
    }

    /**
     * All bits are set, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public HeightSetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private HeightSetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (AppCompatTextView) bindings[3], (View) bindings[4],
                (View) bindings[5], (ImageView) bindings[6], (RulerView) bindings[7], (View) bindings[8],
                (HorizontalProgressBinding) bindings[1], (TextView) bindings[9], (TextView) bindings[10],
                (TextView) bindings[11], (TextView) bindings[12], (CalorieSelectUnitView) bindings[13],
                (View) bindings[14], (View) bindings[15], (View) bindings[16], (View) bindings[17]);
        // Registers the include as contained, so its rebind requests go through this binding.
        if (toolbarBinding != null) setContainedBinding(toolbarBinding);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The include is executed in the same pass, after this binding's own flag is cleared.
        if (toolbarBinding != null) executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        // Reports pending if either this binding or the include has work, so
        // executePendingBindings on this one covers both.
        return toolbarBinding != null && toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Invalidates the include first, then schedules one rebind that reaches both.
        if (toolbarBinding != null) toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
