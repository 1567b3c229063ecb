/*
 * Binds a food detail section title. setVariable accepts a HeaderItem, and executeBindings passes
 * its text to TextBindingAdapter.setText for the single TextView held by SingleTextBinding.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import adapters.TextBindingAdapter;
import app.binding.SingleTextBinding;
import detailitem.HeaderItem;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/** item_food_detail_title: a section title of the food detail list. */
public class ItemFoodDetailTitleBinding extends SingleTextBinding {
    /**
     * Set only through setVariable; while it is null, the title is given null text.
     */
    private HeaderItem mViewModel;
    private long mDirtyFlags = -1;

    public ItemFoodDetailTitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemFoodDetailTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null view model passes null as the text instead of failing.
        TextBindingAdapter.setText(this.textView, mViewModel != null ? mViewModel.getText() : null);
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
        // Only variable id 14 is taken; any other id returns false so callers know it was not
        // handled.
        if (14 != variableId) {
            return false;
        }
        // The cast throws ClassCastException for anything that is not a HeaderItem, while null is
        // accepted.
        mViewModel = (HeaderItem) variable;
        // Marks the whole binding dirty and schedules the rebind that shows the new text.
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
