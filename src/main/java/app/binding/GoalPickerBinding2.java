/*
 * Binds a goal number-picker sheet layout that has no variables. The static table gives each view
 * id a slot, and the public constructor maps the inflated tree into a 16-entry array. It passes
 * twelve typed views to the superclass and only casts three others. setVariable, executeBindings
 * and invalidateAll manage a single dirty flag under the binding's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView;

public final class GoalPickerBinding2 extends NumberPickerSheetBinding {

    /**
     * Covers slots 1 to 15. Slot 0 is the root ConstraintLayout, which brings the count passed to
     * mapBindings to 16.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.tv_unit, 2);
        viewIdMap.put(R.id.iv_unit_arrow, 3);
        viewIdMap.put(R.id.group_unit, 4);
        viewIdMap.put(R.id.tv_date, 5);
        viewIdMap.put(R.id.tv_date_title_icon, 6);
        viewIdMap.put(R.id.iv_date_calendar, 7);
        viewIdMap.put(R.id.group_date, 8);
        viewIdMap.put(R.id.ll_picker, 9);
        viewIdMap.put(R.id.goal_pick_first, 10);
        viewIdMap.put(R.id.tv_point, 11);
        viewIdMap.put(R.id.goal_pick_second, 12);
        viewIdMap.put(R.id.tv_unit_goal, 13);
        viewIdMap.put(R.id.tv_ok, 14);
        viewIdMap.put(R.id.tv_cancel, 15);
    }

    public long dirtyFlags;

    public GoalPickerBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, viewIdMap));
    }

    // Views are mapped once and then handed to the superclass.
    private GoalPickerBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass's order: both pickers (slots 10 and 12), the date and
        // unit groups, the picker row, then the cancel, date, ok, point, title, unit and goal-unit
        // texts. Swapping two arguments of the same type still compiles but binds the wrong view.
        super(dataBindingComponent, view,
                (NumberPickerView) bindings[10],
                (NumberPickerView) bindings[12],
                (Group) bindings[8],
                (Group) bindings[4],
                (LinearLayout) bindings[9],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[14],
                (TextView) bindings[11],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[13]);
        dirtyFlags = -1L;
        // These three views are cast and kept only in locals. If the layout gives one of these ids
        // another view type, the cast throws.
        AppCompatImageView ivDateCalendar = (AppCompatImageView) bindings[7];
        AppCompatImageView ivUnitArrow = (AppCompatImageView) bindings[3];
        AppCompatTextView tvDateTitleIcon = (AppCompatTextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and requests a rebind. That rebind's executeBindings just clears the
        // flag.
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
