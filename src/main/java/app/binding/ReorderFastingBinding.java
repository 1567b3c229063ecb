/*
 * Binds a card that shows fasting records: two dot-and-text legend rows, a RecyclerView and a text
 * for the case of no records. It declares no variables and observes nothing, so its binding cycle
 * only clears dirtyFlags. The views are reached through the fields passed to CardBinding2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class ReorderFastingBinding extends CardBinding2 {

    /**
     * Slots 1–6 are found by id and slot 0 is the root card, which together make the seven-slot
     * array built by mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.view_reord_dot_completed, 1);
        viewIdMap.put(R.id.tv_reord_fasting_completed_text, 2);
        viewIdMap.put(R.id.view_reord_dot_24_hours, 3);
        viewIdMap.put(R.id.tv_reord_fasting_24_hours_text, 4);
        viewIdMap.put(R.id.rcv_reord_fasting, 5);
        viewIdMap.put(R.id.reord_no_fasting_yet_tv, 6);
    }
    public ReorderFastingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ReorderFastingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root card and the two dot views (slots 0, 3 and 1) are handed to the parent
        // constructor, in that order.
        super(bindingComponent, root, (CardView) bindings[0], (View) bindings[3], (View) bindings[1]);
        CardView fastingCard = (CardView) bindings[0];
        RecyclerView rcvReordFasting = (RecyclerView) bindings[5];
        AppCompatTextView reordNoFastingYetTv = (AppCompatTextView) bindings[6];
        AppCompatTextView tvReordFasting24HoursText = (AppCompatTextView) bindings[4];
        AppCompatTextView tvReordFastingCompletedText = (AppCompatTextView) bindings[2];
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x1; with nothing to bind, it just keeps
                // hasPendingBindings true until the next pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
            // Returns true for any id without storing anything.
            return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
