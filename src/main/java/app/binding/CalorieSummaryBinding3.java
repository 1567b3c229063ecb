/*
 * Holds the views of a calorie summary card, mapped from the layout by id: intake and burn totals,
 * percentages, carbs, protein and fat figures and their progress bars. There are no variables or
 * observed fields, so the binding tracks only one full-invalidation bit. executeBindings clears
 * that bit without writing to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalCounterProgressBar;

public final class CalorieSummaryBinding3 extends CalorieProgressBinding3 {

    /**
     * Maps 34 ids into slots 1 to 34; slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray VIEW_IDS;
    public final FrameLayout rootLayout;

    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.water_mcv_layout, 1);
        VIEW_IDS.put(R.id.tv_personal_plan_tip, 2);
        VIEW_IDS.put(R.id.tv_daily_tip, 3);
        VIEW_IDS.put(R.id.nutr_daily_tv, 4);
        VIEW_IDS.put(R.id.intake_bg_view, 5);
        VIEW_IDS.put(R.id.view1, 6);
        VIEW_IDS.put(R.id.intake_title_tv, 7);
        VIEW_IDS.put(R.id.intake_cal_tv, 8);
        VIEW_IDS.put(R.id.whole_cal_tv, 9);
        VIEW_IDS.put(R.id.percent_tv, 10);
        VIEW_IDS.put(R.id.whole_progress, 11);
        VIEW_IDS.put(R.id.carbs_protein_fat_layout, 12);
        VIEW_IDS.put(R.id.carbs_tv, 13);
        VIEW_IDS.put(R.id.protein_tv, 14);
        VIEW_IDS.put(R.id.fat_tv, 15);
        VIEW_IDS.put(R.id.carbs_value_tv, 16);
        VIEW_IDS.put(R.id.carbs_total_tv, 17);
        VIEW_IDS.put(R.id.protein_value_tv, 18);
        VIEW_IDS.put(R.id.protein_total_tv, 19);
        VIEW_IDS.put(R.id.carbs_progress, 20);
        VIEW_IDS.put(R.id.protein_progress, 21);
        VIEW_IDS.put(R.id.fat_progress_layout, 22);
        VIEW_IDS.put(R.id.fat_value_tv, 23);
        VIEW_IDS.put(R.id.fat_total_tv, 24);
        VIEW_IDS.put(R.id.fat_progress, 25);
        VIEW_IDS.put(R.id.v_space_calorie, 26);
        VIEW_IDS.put(R.id.burn_bg_view, 27);
        VIEW_IDS.put(R.id.view3, 28);
        VIEW_IDS.put(R.id.burn_title_tv, 29);
        VIEW_IDS.put(R.id.burn_cal_tv, 30);
        VIEW_IDS.put(R.id.burn_cal_unit_tv, 31);
        VIEW_IDS.put(R.id.burn_content_iv, 32);
        VIEW_IDS.put(R.id.view4, 33);
        VIEW_IDS.put(R.id.v_mask, 34);
    }

    /**
     * Allocates 35 slots: the root plus the 34 ids.
     */
    public CalorieSummaryBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 35, null, VIEW_IDS));
    }

    private CalorieSummaryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only 13 of the mapped views go to the superclass, in its parameter order. The others,
        // such as the carbs, protein and fat value and progress views, are mapped but not kept by
        // this class.
        super(bindingComponent, root, (View) bindings[27]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (View) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (View) bindings[26]
                , (View) bindings[6]
                , (View) bindings[28]
                , (View) bindings[33]
                , (TextView) bindings[9]
                , (CalCounterProgressBar) bindings[11]
        );
        this.dirtyFlags = 0xffffffffffffffffL;

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Keeps hasPendingBindings true until the next executeBindings pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can call for a rebind.
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        // Only clears the flag; no view is written.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
