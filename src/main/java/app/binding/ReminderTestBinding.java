/*
 * Binds a scrolling test screen of one text view and fifteen buttons. The constructor maps 17
 * slots and tags the root with this binding; the parent receives none of the views. With no
 * variables and no observed fields, the dirty flag only tracks whether a pass is due, and
 * executeBindings writes nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class ReminderTestBinding extends EmptyContentBinding {

    public static final SparseIntArray viewIds;

    static {
        // Slot 1 is the notification text and slots 2 to 16 are the buttons, in the order listed.
        // Slot 0 is the root NestedScrollView.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.notification_text_tv, 1);
        viewIds.put(R.id.fasting_start_btn, 2);
        viewIds.put(R.id.feeding_end_btn, 3);
        viewIds.put(R.id.one_hour_before_fasting, 4);
        viewIds.put(R.id.fasting_half_reminder_type, 5);
        viewIds.put(R.id.fasting_one_hour_before_end_reminder_type, 6);
        viewIds.put(R.id.fasting_end_reminder_type, 7);
        viewIds.put(R.id.fasting_end_2_hour_reminder_type, 8);
        viewIds.put(R.id.fasting_end_24_hour_reminder_type, 9);
        viewIds.put(R.id.fasting_end_48_hour_reminder_type, 10);
        viewIds.put(R.id.fasting_start_two_hour_reminder_type, 11);
        viewIds.put(R.id.fasting_start_ten_hour_reminder_type, 12);
        viewIds.put(R.id.fasting_one_hour_not_start_reminder_type, 13);
        viewIds.put(R.id.fasting_24_hour_not_start_reminder_type, 14);
        viewIds.put(R.id.fasting_user_set_reminder_type, 15);
        viewIds.put(R.id.water_notify_test_btn, 16);

    }

    /**
     * Starts as -1 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ReminderTestBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 17 slots cover the root plus the 16 ids above; nothing is included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null,
                viewIds));
    }

    private ReminderTestBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A view of a different type at one of these ids throws ClassCastException at its cast.
        super(bindingComponent, root);
        // type checks of the mapped views, which are not kept as fields
        final Button notStart24HourButton = (Button) bindings[14];
        final Button end24HourButton = (Button) bindings[9];
        final Button end2HourButton = (Button) bindings[8];
        final Button end48HourButton = (Button) bindings[10];
        final Button endButton = (Button) bindings[7];
        final Button halfButton = (Button) bindings[5];
        final Button oneHourBeforeEndButton = (Button) bindings[6];
        final Button notStartOneHourButton = (Button) bindings[13];
        final Button fastingStartButton = (Button) bindings[2];
        final Button startTenHourButton = (Button) bindings[12];
        final Button startTwoHourButton = (Button) bindings[11];
        final Button userSetButton = (Button) bindings[15];
        final Button feedingEndButton = (Button) bindings[3];
        final TextView notificationText = (TextView) bindings[1];
        final Button oneHourBeforeFastingButton = (Button) bindings[4];
        final Button waterNotifyButton = (Button) bindings[16];
        ((NestedScrollView) bindings[0]).setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so the pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings true until the requested pass runs.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int index, final Object object, final int fieldId) {
        switch (index) {
            // No fields are observed, so every change is ignored.
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable id as handled and keeps no reference to the value.
        return true;
    }
}
