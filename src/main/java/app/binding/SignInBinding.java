/*
 * Keeps the root FrameLayout as fragment and passes the sign-in button and close icon to
 * TitleIconBinding; no expressions are bound. Five ids map to slots 1 to 5 in a six-slot array.
 * The flag methods only track whether a rebind was requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class SignInBinding extends TitleIconBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long pendingFlags = -1L;
    public final FrameLayout fragment;

    static {
        viewsWithIds.put(R.id.iv_close, 1);
        viewsWithIds.put(R.id.tv_sign_in_title, 2);
        viewsWithIds.put(R.id.tv_sign_in_tip, 3);
        viewsWithIds.put(R.id.btn_sign_in, 4);
        viewsWithIds.put(R.id.iv_login_google_icon, 5);
    }
    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 4 btn_sign_in as an AppCompatTextView and slot 1 iv_close.
        // Slots 2, 3 and 5 are located but not kept.
        super(bindingComponent, root, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1]);
        // Slot 0 is the root view itself, found by tag, so its tag is cleared like the other
        // tagged views.
        fragment = (FrameLayout) bindings[0];
        fragment.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
                // Sets the single dirty bit that hasPendingBindings reports until the next pass
                // clears it.
                pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }
}
