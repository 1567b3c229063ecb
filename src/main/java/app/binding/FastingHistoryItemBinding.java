/*
 * Connects an inflated layout to typed references for a card, several text views, two dot views,
 * an image and a RecyclerView, with no bound variables and no observed fields. The static table
 * assigns nine view ids to slots 1 to 9, and the private constructor passes the two dot views in
 * slots 6 and 4 to TwoViewBinding. All state is one dirty bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class FastingHistoryItemBinding extends TwoViewBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Gives each view id its index in the bindings array; index 0 is kept for the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        FastingHistoryItemBinding.sViewsWithIds.put(R.id.cardview, 1);
        FastingHistoryItemBinding.sViewsWithIds.put(R.id.fasting_history_tv, 2);
        FastingHistoryItemBinding.sViewsWithIds.put(R.id.edit_iv, 3);
        FastingHistoryItemBinding.sViewsWithIds.put(R.id.view_reord_dot_completed, 4);
        FastingHistoryItemBinding.sViewsWithIds.put(R.id.tv_reord_fasting_completed_text, 5);
        FastingHistoryItemBinding.sViewsWithIds.put(R.id.view_reord_dot_24_hours, 6);
        FastingHistoryItemBinding.sViewsWithIds.put(R.id.tv_reord_fasting_24_hours_text, 7);
        FastingHistoryItemBinding.sViewsWithIds.put(R.id.rcv_reord_fasting, 8);
        FastingHistoryItemBinding.sViewsWithIds.put(R.id.reord_no_fasting_yet_tv, 9);
    }
    public FastingHistoryItemBinding(final DataBindingComponent bindingComponent, final View view) {
        // The count 10 sizes the array as the root plus the nine ids above; no include table is
        // passed.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, FastingHistoryItemBinding.sViewsWithIds));
    }

    private FastingHistoryItemBinding(final DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        // The superclass takes slot 6 first and slot 4 second, so swapping them would swap the two
        // view references it exposes.
        super(bindingComponent, view, (View) bindings[6], (View) bindings[4]);
        final MaterialCardView cardView = (MaterialCardView) bindings[1];
        final ImageView editIcon = (ImageView) bindings[3];
        final AppCompatTextView historyTitle = (AppCompatTextView) bindings[2];
        final RecyclerView fastingList = (RecyclerView) bindings[8];
        final AppCompatTextView noFastingText = (AppCompatTextView) bindings[9];
        final AppCompatTextView hoursText = (AppCompatTextView) bindings[7];
        final AppCompatTextView completedText = (AppCompatTextView) bindings[5];
        // -1 marks every bit dirty, and invalidateAll below narrows the value to 1 and schedules
        // the first pass.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        // No view depends on data, so a pass only clears the dirty bit.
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
        // Nothing is observed, so a change notification never marks this binding dirty.
        return false;
    }
}
