/*
 * Maps a layout's views to typed references with no bound variables and no observed fields. The
 * static table assigns ten view ids to slots 1 to 10 of an 11-slot array, with slot 0 as the root.
 * The private constructor passes four of those views to SummaryBinding, and only the root's tag is
 * cleared. All state is one dirty bit: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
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

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class PersonalDataBinding extends SummaryBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Gives each view id its index in the bindings array; the indexes must stay below the
        // count of 11 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        PersonalDataBinding.sViewsWithIds.put(R.id.status_bar_space, 1);
        PersonalDataBinding.sViewsWithIds.put(R.id.ll_toolbar, 2);
        PersonalDataBinding.sViewsWithIds.put(R.id.iv_close, 3);
        PersonalDataBinding.sViewsWithIds.put(R.id.iv_feedback, 4);
        PersonalDataBinding.sViewsWithIds.put(R.id.rl_personal_data, 5);
        PersonalDataBinding.sViewsWithIds.put(R.id.iv_arrow_end_personal_data, 6);
        PersonalDataBinding.sViewsWithIds.put(R.id.rl_personalized_ads, 7);
        PersonalDataBinding.sViewsWithIds.put(R.id.ads_tv, 8);
        PersonalDataBinding.sViewsWithIds.put(R.id.ads_info_tv, 9);
        PersonalDataBinding.sViewsWithIds.put(R.id.personalized_more_iv, 10);
    }
    public PersonalDataBinding(final DataBindingComponent bindingComponent, final View view) {
        // The count 11 covers the root at slot 0 plus the ten ids above; no include table is
        // passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, PersonalDataBinding.sViewsWithIds));
    }

    private PersonalDataBinding(final DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        // The superclass takes the image at slot 3, the root ConstraintLayout at slot 0, the
        // LinearLayout at slot 5 and the ConstraintLayout at slot 7.
        super(bindingComponent, view, (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (LinearLayout) bindings[5], (ConstraintLayout) bindings[7]);
        final AppCompatTextView adsInfoText = (AppCompatTextView) bindings[9];
        final AppCompatTextView adsText = (AppCompatTextView) bindings[8];
        final AppCompatImageView personalDataArrow = (AppCompatImageView) bindings[6];
        final AppCompatImageView closeIcon = (AppCompatImageView) bindings[3];
        final AppCompatImageView feedbackIcon = (AppCompatImageView) bindings[4];
        final LinearLayout toolbar = (LinearLayout) bindings[2];
        final ConstraintLayout root = (ConstraintLayout) bindings[0];
        final AppCompatImageView personalizedMoreIcon = (AppCompatImageView) bindings[10];
        final LinearLayout personalDataLayout = (LinearLayout) bindings[5];
        final ConstraintLayout personalizedAdsLayout = (ConstraintLayout) bindings[7];
        final LinearLayout statusBarSpace = (LinearLayout) bindings[1];
        // -1 marks every bit dirty, and invalidateAll below narrows the value to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        // Tags the view with this binding under R.id.dataBinding so the binding can be looked up
        // from the view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so a pass only clears the dirty bit.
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
        // Nothing is observed, so this always returns false.
        return false;
    }
}
