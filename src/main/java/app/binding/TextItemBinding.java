/*
 * Shows one string in a text view. setVariable with id 4 stores the string in the inherited
 * iconView field and sets bit 1, and invalidateAll sets bit 2. executeBindings applies the text
 * through TextBindingAdapter when either bit is set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class TextItemBinding extends TextPairBinding2 {
    public long pendingFlags = -1L;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two tagged slots: 0 is the root ConstraintLayout and 1 is the text view; both tags are
        // cleared after lookup.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        // iconView is the inherited field holding the bound string, and it stays null until
        // setVariable stores one.
        String itemText = (String) iconView;

        // Mask 3 covers both bits, so either a new string or a full invalidate reapplies the text.
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.textView, itemText);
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
                pendingFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 4 is handled and other ids return false. The string reaches the view on the next
        // pass, not here.
        if (4 == variableId) {
            iconView = (String) variable;
            synchronized(this) {
                pendingFlags |= 1;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
            return variableSet;
    }
}
