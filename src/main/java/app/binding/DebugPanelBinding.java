/*
 * Binds a debug panel layout that has no variables. A static table gives each view id a slot, and
 * the public constructor maps the inflated tree once into those slots and passes the typed views
 * to the superclass. setVariable accepts any id without storing it, executeBindings only clears
 * the dirty flag, and invalidateAll marks the binding dirty and asks for a rebind. The flag is
 * read and written under the binding's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SwitchButton;

public final class DebugPanelBinding extends DebugPanelBindingBase {

    /**
     * Maps layout view ids to slot indexes 1 to 19 in the array that mapBindings returns. Slot 0
     * is the root, so the array needs 20 entries.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.btn_skip_guide, 1);
        viewIdMap.put(R.id.btn_show_breakfast_notification, 2);
        viewIdMap.put(R.id.btn_show_lunch_notification, 3);
        viewIdMap.put(R.id.btn_show_dinner_notification, 4);
        viewIdMap.put(R.id.btn_show_water_notification, 5);
        viewIdMap.put(R.id.btn_show_all_notification_content, 6);
        viewIdMap.put(R.id.notification_text_tv, 7);
        viewIdMap.put(R.id.btn_fake_fit_info, 8);
        viewIdMap.put(R.id.sb_debug_step, 9);
        viewIdMap.put(R.id.btn_load_all_full_ad_except_splash, 10);
        viewIdMap.put(R.id.btn_load_food_full_ad, 11);
        viewIdMap.put(R.id.btn_load_activity_full_ad, 12);
        viewIdMap.put(R.id.btn_generate_step_data, 13);
        viewIdMap.put(R.id.et_timestamp, 14);
        viewIdMap.put(R.id.et_stepcount, 15);
        viewIdMap.put(R.id.btn_add_step_with_data, 16);
        viewIdMap.put(R.id.et_dialog_type, 17);
        viewIdMap.put(R.id.btn_show_type_dialog, 18);
        viewIdMap.put(R.id.aws_only_switch, 19);
    }

    public long dirtyFlags;

    public DebugPanelBinding(DataBindingComponent dataBindingComponent, View view) {
        // The 20 must stay one above the highest slot in viewIdMap. An entry added at slot 20
        // would fall outside the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, null, viewIdMap));
    }

    // Views are mapped once and then handed to the superclass.
    private DebugPanelBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so slot 19, the
        // switch, comes first. Each cast must match the view type in the layout, or it throws
        // ClassCastException.
        super(dataBindingComponent, view,
                (SwitchCompat) bindings[19],
                (Button) bindings[16],
                (Button) bindings[13],
                (Button) bindings[12],
                (Button) bindings[10],
                (Button) bindings[11],
                (Button) bindings[6],
                (Button) bindings[2],
                (Button) bindings[4],
                (Button) bindings[3],
                (Button) bindings[18],
                (Button) bindings[5],
                (Button) bindings[1],
                (EditText) bindings[17],
                (EditText) bindings[15],
                (EditText) bindings[14],
                (TextView) bindings[7],
                (SwitchButton) bindings[9]);
        // The all-ones value holds only until invalidateAll, a few lines later, sets the flag to
        // 1.
        dirtyFlags = -1L;
        // Slot 8 is cast but kept only in a local. A view with that id must still be a TextView
        // for the constructor to succeed.
        TextView fakeFitInfoView = (TextView) bindings[8];
        NestedScrollView container = (NestedScrollView) bindings[0];
        // Clears the layout tag on the root NestedScrollView in slot 0.
        container.setTag(null);
        // Tags the root with this binding so that ViewDataBinding.getBinding(view) can find it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns true for every id, and the value is dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag is all that a rebind does. Afterwards
            // hasPendingBindings returns false.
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
