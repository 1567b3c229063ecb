/*
 * Concrete binding for a top tip layout with one text view, bound to a TipViewModel under variable
 * id 14. setVariable stores the model and sets bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the lock, then updates the text view when
 * either bit was set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import app.tip.TipViewModel;

public final class TopTipBinding extends TextPairBinding2 {

    public long dirtyFlags = -1;

    public TopTipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map: slot 0 is the root layout and slot 1 is the tagged text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private TopTipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        this.textView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Working on a copy taken under the lock means a setVariable that runs meanwhile sets
        // fresh bits for the next pass instead of having them cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // 0x3 covers both bits, so a new view model (0x1) and a full invalidate (0x2) each lead to
        // the text update.
        if ((dirtyFlags & 0x3) != 0) {
            TextBindingAdapter.setText(this.textView, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2;
            }
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable id 14 holds the tip view model
        if (14 == variableId) {
            // Any other id returns false, so only id 14 changes state and schedules a rebind.
            this.viewModel = (TipViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(14);
            requestRebind();
        }
        else {
            return false;
        }
        return true;
    }
}
