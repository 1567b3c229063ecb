/*
 * Binds one goal card to a CalorieItem. setItem stores the item and marks the binding dirty, and
 * the next executeBindings writes the item's text into the title and its selected flag onto the
 * card's root view. The view references live in ItemTipBinding, and the constructor's casts depend
 * on the slot order from mapBindings: root 0, icon 1, title 2, subtitle 3.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.ItemTipBinding;
import app.model.guide.CalorieItem;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/** layout_guide_large_item: one goal card of the goal page (icon, title, subtitle). */
public class GuideLargeItemBinding extends ItemTipBinding {
    /**
     * Starts with every bit set, so a fresh binding reports pending bindings.
     */
    private long mDirtyFlags = -1;

    public GuideLargeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private GuideLargeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot order, so a layout whose views sit in other slots would throw
        // ClassCastException here.
        super(root, (TextView) bindings[2], (TextView) bindings[3], (AppCompatImageView) bindings[1], bindingComponent);
        ((View) bindings[0]).setTag(null);
        icon.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(CalorieItem item) {
        this.item = item;
        synchronized (this) {
            // Bit 1 marks the item as changed, and ORing it in keeps any other pending bits.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The card shows its item's text and marks the selected one.
        if (item != null) {
            // This runs only for a non-null item; with null nothing is written, so the views keep
            // what they last showed.
            titleText.setText(item.getText());
            getRoot().setSelected(item.getSelected());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
