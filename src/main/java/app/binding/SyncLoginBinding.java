/*
 * Concrete data binding that maps its layout's views by id into slots and hands them to the
 * superclass. It binds no variables, so executeBindings only clears its dirty flag. invalidateAll
 * marks the binding pending and requests a rebind, and hasPendingBindings reports true until that
 * rebind runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class SyncLoginBinding extends ResultCardBinding {
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 holds the root, so these
     * ids use slots 1 to 14.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        SyncLoginBinding.sViewIds.put(R.id.cl_login, 1);
        SyncLoginBinding.sViewIds.put(R.id.tv_backup_title, 2);
        SyncLoginBinding.sViewIds.put(R.id.tv_sign_in_tip, 3);
        SyncLoginBinding.sViewIds.put(R.id.btn_sync_data, 4);
        SyncLoginBinding.sViewIds.put(R.id.g_unlogin, 5);
        SyncLoginBinding.sViewIds.put(R.id.iv_login_profile, 6);
        SyncLoginBinding.sViewIds.put(R.id.tv_login_username, 7);
        SyncLoginBinding.sViewIds.put(R.id.iv_login_google_icon, 8);
        SyncLoginBinding.sViewIds.put(R.id.iv_login_arrow_down, 9);
        SyncLoginBinding.sViewIds.put(R.id.tv_last_sync_time_tip, 10);
        SyncLoginBinding.sViewIds.put(R.id.barrierRight, 11);
        SyncLoginBinding.sViewIds.put(R.id.g_login, 12);
        SyncLoginBinding.sViewIds.put(R.id.v_login_cover, 13);
        SyncLoginBinding.sViewIds.put(R.id.iv_sync_data, 14);
    }

    public SyncLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots hold the root plus the fourteen ids above; no included layouts are passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, SyncLoginBinding.sViewIds));
    }

    private SyncLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes slots in its own parameter order, not in slot order: slot 4 comes
        // first and slot 1 second. Slots 2, 3, 8, 9 and 11 are mapped but not passed on.
        super(bindingComponent, root, (AppCompatTextView) bindings[4], (ConstraintLayout) bindings[1],
                (Group) bindings[12], (Group) bindings[5], (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[14], (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[7], (View) bindings[13]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and stores nothing.
        boolean ifComplete = true;
        return ifComplete;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // After construction this returns true until executeBindings zeroes the flag.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
