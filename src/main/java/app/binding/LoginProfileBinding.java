/*
 * Binds a login profile sheet: a FrameLayout root with a close icon, a profile image, a Google
 * icon, username and email texts, and log out, cancel and delete account buttons. The static id
 * map assigns each view id to a slot. The constructor casts the captured views and passes them to
 * the superclass. Nothing is bound from data: the dirty mask only records whether a pass is still
 * pending, and executeBindings just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class LoginProfileBinding extends ItemBaseBinding2 {

    /**
     * Maps each view id to its slot index, 1 through 8. Slot 0 is kept for the root.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    @NonNull
    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.iv_close, 1);
        sparseIntArray.put(R.id.iv_login_profile, 2);
        sparseIntArray.put(R.id.iv_login_google_icon, 3);
        sparseIntArray.put(R.id.tv_login_username, 4);
        sparseIntArray.put(R.id.tv_login_email, 5);
        sparseIntArray.put(R.id.btn_log_out, 6);
        sparseIntArray.put(R.id.btn_cancel, 7);
        sparseIntArray.put(R.id.btn_delete_account, 8);
    }

    public LoginProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    private LoginProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: cancel (7), delete account (8), log out
        // (6), close (1), profile image (2), email (5), username (4).
        super(bindingComponent, root, (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        FrameLayout rootLayout = (FrameLayout) bindings[0];
        this.mboundView0 = rootLayout;
        // Clears the tag read while mapping views, so the root no longer carries it.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the mask to 1 and requests a pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
