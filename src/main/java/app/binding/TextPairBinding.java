/*
 * Shows a TextPair's label and text in two text views. setVariable stores the pair and sets dirty
 * bit 1, and invalidateAll sets bit 2. executeBindings writes both texts whenever either bit is
 * set, then clears the flags. The flags change under the object lock, while requestRebind runs
 * outside it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import detailitem.TextPair;

public final class TextPairBinding extends SimpleTextBinding {
    public long dirtyFlags = -1L;

    public TextPairBinding(DataBindingComponent component, View view) {
        // Views are mapped once and handed to the constructor below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private TextPairBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        ((AppCompatTextView) this.firstTextView).setTag(null);
        ((AppCompatTextView) this.secondTextView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 14 is accepted; any other id leaves data untouched and returns false.
        if (14 != variableId) {
            return false;
        }
        this.data = (TextPair) value;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        String first;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String second = null;
        TextPair textPair = (TextPair) this.data;
        // The mask covers both bits. After construction, dirty is 2 and data is null, so both
        // views get null text. After setVariable, bit 1 is set and the pair's label and text are
        // written.
        long changed = dirty & 3;
        // A null pair clears both views, because first and second both stay null.
        if (changed == 0 || textPair == null) {
            first = null;
        } else {
            first = textPair.label;
            second = textPair.text;
        }
        if (changed != 0) {
            TextBindingAdapter.setText((AppCompatTextView) this.firstTextView, first);
            TextBindingAdapter.setText((AppCompatTextView) this.secondTextView, second);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation, while setVariable uses bit 1; the mask of 3 in
            // executeBindings covers both.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
