/*
 * Binds the home steps card: the constructor takes the card, value and unit views from three
 * mapped slots, clears their tags, registers on the root and invalidates. setVariable accepts only
 * id 14, stores the CalorieSummaryState and marks bit 0x1. executeBindings then writes the state's
 * count text to tvValue and its detail text to tvUnit, or null to both when there is no state.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.TextBindingAdapter;
import app.calorie.summary.CalorieSummaryState;
import com.google.android.material.card.MaterialCardView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/** item_daily_step: the home steps card; it shows the state's step count and its goal text. */
public class ItemDailyStepBinding extends CardBinding {
    private long mDirtyFlags = -1;

    public ItemDailyStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemDailyStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.cardView.setTag(null);
        this.tvValue.setTag(null);
        this.tvUnit.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setVariable arriving mid-bind
            // sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalorieSummaryState state = viewModel;
        // 0x3 covers both bits; after invalidateAll alone the flags are 0x2, and 0x2 & 0x3 = 2, so
        // both texts are still written.
        if ((dirtyFlags & 0x3) != 0) {
            TextBindingAdapter.setText(this.tvValue, state == null ? null : state.getCountText());
            TextBindingAdapter.setText(this.tvUnit, state == null ? null : state.getDetailText());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; dropping a pending 0x1 loses nothing, because the bind
            // tests both bits together.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable id 14 holds the steps card's state
        if (14 != variableId) {
            return false;
        }
        this.viewModel = (CalorieSummaryState) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(14);
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
