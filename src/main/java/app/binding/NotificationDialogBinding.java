/*
 * Binds the notification dialog layout, which has no variables and no observed data. It maps the
 * 16 views into slots and passes eight of them to TitleBarBinding. mDirtyFlags uses a single bit,
 * which invalidateAll sets and executeBindings only clears, so a rebind changes no views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class NotificationDialogBinding extends TitleBarBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // Every view listed here lacks a binding expression. The view in slot 0 is not listed and
        // is found through its layout tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.iv_notification_top, 5);
        sViewsWithIds.put(R.id.v_dot, 6);
        sViewsWithIds.put(R.id.v_back, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.iv_notification_bottom, 9);
        sViewsWithIds.put(R.id.v_iv_notification_divider, 10);
        sViewsWithIds.put(R.id.c_show_notification, 11);
        sViewsWithIds.put(R.id.tv_show_tip, 12);
        sViewsWithIds.put(R.id.sc_time_format, 13);
        sViewsWithIds.put(R.id.btn_grant, 14);
        sViewsWithIds.put(R.id.btn_later, 15);
    }

    public NotificationDialogBinding(DataBindingComponent bindingComponent, View root) {
        // There are no included layouts, hence null for them, and 16 slots cover the indices 0 to
        // 15.
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private NotificationDialogBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                (AppCompatTextView) bindings[14],
                (AppCompatTextView) bindings[15],
                (ConstraintLayout) bindings[1],
                (FrameLayout) bindings[0],
                (AppCompatImageView) bindings[2],
                (View) bindings[10]);
        // This tag was used by mapBindings to find the view, so it is cleared afterwards.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The single bit 1 marks the one pending pass that invalidateAll requests.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole pass, and afterwards hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
