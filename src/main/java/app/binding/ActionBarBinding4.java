/*
 * Connects an inflated layout to typed view references for an image view, a HorizontalProgressView
 * and a text view, with no bound variables and no observed fields. The static table gives seven
 * view ids their slots in the array that mapBindings fills, with the root at slot 0, and the
 * private constructor passes five of those slots to HorizontalProgressBinding. All state is one
 * dirty bit: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.HorizontalProgressView;

public final class ActionBarBinding4 extends HorizontalProgressBinding {
    /**
     * Gives each view id its index in the bindings array; indexes 1 to 7 are used, and index 0 is
     * kept for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        ActionBarBinding4.sViewsWithIds.put(R.id.status_bar_space, 1);
        ActionBarBinding4.sViewsWithIds.put(R.id.action_bar_view, 2);
        ActionBarBinding4.sViewsWithIds.put(R.id.back_iv, 3);
        ActionBarBinding4.sViewsWithIds.put(R.id.one_space, 4);
        ActionBarBinding4.sViewsWithIds.put(R.id.progress_view, 5);
        ActionBarBinding4.sViewsWithIds.put(R.id.two_space, 6);
        ActionBarBinding4.sViewsWithIds.put(R.id.tv_skip, 7);
    }
    public ActionBarBinding4(final DataBindingComponent bindingComponent, final View view) {
        // The count 8 sizes the array as the root plus the seven ids in sViewsWithIds; no include
        // table is passed, so no nested bindings are created.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, ActionBarBinding4.sViewsWithIds));
    }

    private ActionBarBinding4(final DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        // The superclass takes slot 2 as a plain View, 3 as the image, 5 as the progress view, 1
        // as the LinearLayout and 7 as the text; the Space views in slots 4 and 6 are only cast
        // locally.
        super(bindingComponent, view, (View) bindings[2], (AppCompatImageView) bindings[3], (HorizontalProgressView) bindings[5], (LinearLayout) bindings[1], (AppCompatTextView) bindings[7]);
        final View actionBarView = (View) bindings[2];
        final AppCompatImageView backIcon = (AppCompatImageView) bindings[3];
        final Space oneSpace = (Space) bindings[4];
        final HorizontalProgressView progressView = (HorizontalProgressView) bindings[5];
        final LinearLayout statusBarSpace = (LinearLayout) bindings[1];
        final AppCompatTextView skipText = (AppCompatTextView) bindings[7];
        final Space twoSpace = (Space) bindings[6];
        // -1 marks every bit dirty, and invalidateAll below narrows the value to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the view with this binding under R.id.dataBinding so the binding can be looked up
        // from the view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true for any variable id and stores nothing, because this binding has no
        // variable fields.
        return true;
    }

    @Override
    public final void executeBindings() {
        // The lock guards mDirtyFlags against a concurrent invalidateAll.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No field is observed, so a change notification never marks this binding dirty.
        return false;
    }
}
