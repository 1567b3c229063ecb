/*
 * Shows the text of a TextViewModel in one text view. setVariable with id 14 stores the model in
 * the inherited textViewModel field, sets flag bit 1 and schedules a rebind, while invalidateAll
 * sets bit 2 instead. executeBindings takes and clears the flags under the lock. If either bit is
 * set, it passes the model's text, or null when there is no model, to TextBindingAdapter.setText.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import adapters.TextBindingAdapter;
import detailitem.TextViewModel;

public final class SingleTextBinding2 extends SingleTextBinding {
    public long dirtyFlags;

    public SingleTextBinding2(DataBindingComponent component, View root) {
        // There are two slots, the root and the text view, and no id table is passed because
        // neither is looked up by id.
        this(component, root, (Object[]) ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private SingleTextBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.textView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 14 returns false, telling the caller the variable does not belong to
        // this layout.
        if (14 != variableId) {
            return false;
        }
        this.textViewModel = (TextViewModel) variable;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TextViewModel model = this.textViewModel;
        // Mask 3 joins the variable bit and the invalidate bit. After construction the flags are
        // 2, and 2 & 3 = 2, so the text is set even while the model is still null.
        long dirtyFlagsMasked1 = dirtyFlags & 3;
        String title = null;
        if (dirtyFlagsMasked1 != 0 && model != null) {
            title = model.text;
        }
        if (dirtyFlagsMasked1 != 0) {
            TextBindingAdapter.setText(this.textView, title);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object dataBinding, int localFieldId2) {
        return false;
    }
}
