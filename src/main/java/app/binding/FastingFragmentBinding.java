/*
 * Locates the views of a layout by id and tag and hands five of them to FiveViewBinding; no
 * expressions are bound. The static table maps 42 view ids to slots 1 to 42, and mapBindings fills
 * a 43-slot array whose slot 0 is the root ConstraintLayout. The flag methods only track whether a
 * rebind was requested since the last pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class FastingFragmentBinding extends FiveViewBinding {
    /**
     * Shared by all instances and filled once in the static block. Each value is the array slot
     * that mapBindings uses for the view with that id.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long pendingFlags = -1L;

    static {
        viewsWithIds.put(R.id.fasting_mc, 1);
        viewsWithIds.put(R.id.parent_cl, 2);
        viewsWithIds.put(R.id.recommend_for_you_cl, 3);
        viewsWithIds.put(R.id.recommend_you_tv, 4);
        viewsWithIds.put(R.id.recommend_plan_name_tv, 5);
        viewsWithIds.put(R.id.recommend_image_space, 6);
        viewsWithIds.put(R.id.recommend_start_bg, 7);
        viewsWithIds.put(R.id.recommend_start_iv, 8);
        viewsWithIds.put(R.id.recommend_start_plan_tv, 9);
        viewsWithIds.put(R.id.recommend_start_plan_info_tv, 10);
        viewsWithIds.put(R.id.no_fasting_cl, 11);
        viewsWithIds.put(R.id.eating_period_tv, 12);
        viewsWithIds.put(R.id.eating_period_more_iv, 13);
        viewsWithIds.put(R.id.eating_period_phone_iv, 14);
        viewsWithIds.put(R.id.eating_period_start_tv, 15);
        viewsWithIds.put(R.id.eating_record_tv, 16);
        viewsWithIds.put(R.id.eating_add_fasting_tv, 17);
        viewsWithIds.put(R.id.eating_period_add_space, 18);
        viewsWithIds.put(R.id.eating_period_time_tv, 19);
        viewsWithIds.put(R.id.eating_period_progress_tv, 20);
        viewsWithIds.put(R.id.eating_period_progress_space, 21);
        viewsWithIds.put(R.id.now_fasting_cl, 22);
        viewsWithIds.put(R.id.fasting_tv, 23);
        viewsWithIds.put(R.id.fasting_more_iv, 24);
        viewsWithIds.put(R.id.now_fasting_time_tv, 25);
        viewsWithIds.put(R.id.now_fasting_progress_tv, 26);
        viewsWithIds.put(R.id.fasting_status_cl, 27);
        viewsWithIds.put(R.id.fasting_Status_progress_view, 28);
        viewsWithIds.put(R.id.fasting_status_info_tv, 29);
        viewsWithIds.put(R.id.fasting_start_iv, 30);
        viewsWithIds.put(R.id.fasting_history_cl, 31);
        viewsWithIds.put(R.id.start_fasting_time_click_view, 32);
        viewsWithIds.put(R.id.end_fasting_time_click_view, 33);
        viewsWithIds.put(R.id.view_dot_start, 34);
        viewsWithIds.put(R.id.view_dot_end, 35);
        viewsWithIds.put(R.id.view_line, 36);
        viewsWithIds.put(R.id.tv_start_text, 37);
        viewsWithIds.put(R.id.tv_end_text, 38);
        viewsWithIds.put(R.id.tv_start_fasting_time, 39);
        viewsWithIds.put(R.id.tv_end_fasting_time, 40);
        viewsWithIds.put(R.id.bottom_space, 41);
        viewsWithIds.put(R.id.more_tv, 42);
    }
    public FastingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 43 slots cover the root in slot 0 plus the 42 id-mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 43, null, viewsWithIds));
    }

    private FastingFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in this order: 33 end_fasting_time_click_view, 7 recommend_start_bg, 32
        // start_fasting_time_click_view, 35 view_dot_end, 36 view_line. Renumbering the static
        // table without updating these indexes hands the parent the wrong views.
        super(bindingComponent, root, (View) bindings[33], (View) bindings[7], (View) bindings[32],
                (View) bindings[35], (View) bindings[36]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view. invalidateAll then marks it dirty.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no bound expressions, a pass only clears the dirty flag.
            pendingFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; hasPendingBindings reports true until the next
                // executeBindings clears it.
                pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing here ever schedules a rebind.
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing the value, so callers see any variable as
        // accepted.
        return true;
    }
}
