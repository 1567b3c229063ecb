/*
 * Shows a FoodEntry's icon and title in an image view and a text view. setVariable with id 14
 * stores the entry in the inherited actionView field, sets flag bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings snapshots and clears the flags under the lock. It then
 * writes iconRes to the image and title to the text whenever either bit was set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.config.FoodEntry;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class ImageTextBinding2 extends TitleActionBinding {
    public long dirtyFlags;

    public ImageTextBinding2(DataBindingComponent component, View root) {
        this(component, root, (Object[]) ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private ImageTextBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.dirtyFlags = -1L;
        ((AppCompatImageView) this.container).setTag(null);
        ((AppCompatTextView) this.titleView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only id 14 is taken, and any other id returns false so the caller knows nothing was
        // stored.
        if (14 != variableId) {
            return false;
        }
        this.actionView = (FoodEntry) variable;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        int actionRes = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a change arriving during the pass sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FoodEntry item = (FoodEntry) this.actionView;
        String itemTitle = null;
        long dirtyFlagsMasked1 = dirtyFlags & 3;
        if (dirtyFlagsMasked1 != 0) {
            // For a null entry actionRes stays 0 and the title stays null, so the image is given
            // resource 0 and the text adapter is given null.
            if (item != null) {
                actionRes = item.iconRes;
                itemTitle = item.title;
            }
        }
        if (dirtyFlagsMasked1 != 0) {
            ((AppCompatImageView) this.container).setImageResource(actionRes);
            TextBindingAdapter.setText((AppCompatTextView) this.titleView, itemTitle);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 differs from the variable bit 1, yet both pass mask 3 in executeBindings, so a
            // full pass follows construction even before any entry is set.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object dataBinding, int localFieldId2) {
        return false;
    }
}
