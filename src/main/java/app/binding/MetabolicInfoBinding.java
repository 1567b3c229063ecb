/*
 * Binds a metabolic-info card layout that declares no data variables. It locates 34 views, the
 * root plus the 33 id-only views mapped below, in one tree walk and hands 18 of them to
 * PieChartBinding. Dirty tracking uses a single bit: invalidateAll sets it and executeBindings
 * clears it, and neither writes to any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.PieViewNoGap;

public final class MetabolicInfoBinding extends PieChartBinding {

    /**
     * Maps view ids to slots 1 to 33; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_metabolic_hi_title, 1);
        sViewsWithIds.put(R.id.tv_metabolic_value_tip, 2);
        sViewsWithIds.put(R.id.water_mcv_layout, 3);
        sViewsWithIds.put(R.id.cal_num_tv, 4);
        sViewsWithIds.put(R.id.cal_un_tv, 5);
        sViewsWithIds.put(R.id.cal_pie_view, 6);
        sViewsWithIds.put(R.id.cal_protein_dot, 7);
        sViewsWithIds.put(R.id.cal_carbs_dot, 8);
        sViewsWithIds.put(R.id.cal_fat_dot, 9);
        sViewsWithIds.put(R.id.cal_protein_tv, 10);
        sViewsWithIds.put(R.id.cal_carbs_tv, 11);
        sViewsWithIds.put(R.id.cal_fat_tv, 12);
        sViewsWithIds.put(R.id.cal_protein_percent, 13);
        sViewsWithIds.put(R.id.cal_carbs_percent, 14);
        sViewsWithIds.put(R.id.cal_fat_percent, 15);
        sViewsWithIds.put(R.id.line_view, 16);
        sViewsWithIds.put(R.id.basal_open_iv, 17);
        sViewsWithIds.put(R.id.basal_metabolic_tv, 18);
        sViewsWithIds.put(R.id.group_metabolic_bottom_info, 19);
        sViewsWithIds.put(R.id.view_metabolic_bottom_info_bg, 20);
        sViewsWithIds.put(R.id.metabolc_bottom_gender_tip, 21);
        sViewsWithIds.put(R.id.metabolc_bottom_gender_tv, 22);
        sViewsWithIds.put(R.id.metabolc_bottom_gender_iv, 23);
        sViewsWithIds.put(R.id.metabolc_bottom_height_tip, 24);
        sViewsWithIds.put(R.id.metabolc_bottom_height_tv, 25);
        sViewsWithIds.put(R.id.metabolc_bottom_height_iv, 26);
        sViewsWithIds.put(R.id.metabolc_bottom_weight_tip, 27);
        sViewsWithIds.put(R.id.metabolc_bottom_weight_tv, 28);
        sViewsWithIds.put(R.id.metabolc_bottom_weight_iv, 29);
        sViewsWithIds.put(R.id.metabolc_bottom_birthday_tip, 30);
        sViewsWithIds.put(R.id.metabolc_bottom_birthday_tv, 31);
        sViewsWithIds.put(R.id.metabolc_bottom_birthday_iv, 32);
        sViewsWithIds.put(R.id.space_metabolic_bottom_info, 33);
    }

    public MetabolicInfoBinding(DataBindingComponent bindingComponent, View root) {
        // No included layouts, so null is passed, and the array is sized 34 for the root plus the
        // mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, null,
                sViewsWithIds));
    }

    private MetabolicInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are cast by slot in the order the parent constructor expects; slots not listed are
        // found but not kept.
        super(bindingComponent, root, (TextView) bindings[18], (AppCompatImageView) bindings[17],
                (View) bindings[8], (TextView) bindings[14], (View) bindings[9],
                (TextView) bindings[15], (TextView) bindings[4], (PieViewNoGap) bindings[6],
                (View) bindings[7], (TextView) bindings[13], (Group) bindings[19],
                (View) bindings[16], (TextView) bindings[31], (TextView) bindings[22],
                (TextView) bindings[25], (TextView) bindings[28], (AppCompatTextView) bindings[2],
                (View) bindings[20]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so lookups of that view return this instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the single bit and requests a rebind. The pass only clears that bit again.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only between an invalidateAll and the next executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Returns true for every variable id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No LiveData or observable fields are registered, so this never asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock; the view contents come from the layout or from code
     * elsewhere.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
