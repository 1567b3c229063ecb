/*
 * Concrete binding for a water reminder settings screen that only locates its views; it binds no
 * variables and writes nothing to them. The constructor maps 28 slots through sViewsWithIds and
 * passes six of them to RelativeRowsBinding. It then clears the root's tag, stores itself on the
 * root and calls invalidateAll. After that the flag stays 0x1 until executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class WaterReminderSettingsBinding extends RelativeRowsBinding {

    /**
     * The initial -1 is replaced with 0x1 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    public WaterReminderSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 28 slots: the root in slot 0 plus the twenty-seven ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private WaterReminderSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots passed, in order, are 23 rl_disclaimer, 17 rl_drinking_widget, 19 rl_goal, 21
        // rl_units, 24 rv_parent and 26 view_divide. Other mapped views, such as the notification
        // rows in slots 7 to 15, stay only in the local array.
        super(bindingComponent, root, (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[26]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no nested bindings, so pending work means only a nonzero own flag.
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1;
            }
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar_space, 1);
        sViewsWithIds.put(R.id.ll_toolbar, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.nsv_root, 5);
        sViewsWithIds.put(R.id.ll_water_setting_top, 6);
        sViewsWithIds.put(R.id.rl_notification_bar_options, 7);
        sViewsWithIds.put(R.id.sc_notification, 8);
        sViewsWithIds.put(R.id.ll_notification, 9);
        sViewsWithIds.put(R.id.rl_notification_start, 10);
        sViewsWithIds.put(R.id.tv_start_time, 11);
        sViewsWithIds.put(R.id.rl_notification_end, 12);
        sViewsWithIds.put(R.id.tv_end_time, 13);
        sViewsWithIds.put(R.id.rl_notification_interval, 14);
        sViewsWithIds.put(R.id.tv_interval, 15);
        sViewsWithIds.put(R.id.ll_water_setting_top_2, 16);
        sViewsWithIds.put(R.id.rl_drinking_widget, 17);
        sViewsWithIds.put(R.id.iv_arrow_end_drinking_widget, 18);
        sViewsWithIds.put(R.id.rl_goal, 19);
        sViewsWithIds.put(R.id.tv_goal, 20);
        sViewsWithIds.put(R.id.rl_units, 21);
        sViewsWithIds.put(R.id.tv_units, 22);
        sViewsWithIds.put(R.id.rl_disclaimer, 23);
        sViewsWithIds.put(R.id.rv_parent, 24);
        sViewsWithIds.put(R.id.rcv_cup, 25);
        sViewsWithIds.put(R.id.view_divide, 26);
        sViewsWithIds.put(R.id.ll_ad_layout, 27);
    }
}
