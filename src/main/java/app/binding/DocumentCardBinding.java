/*
 * Binds a document card layout that has no variables and no expressions. The constructor maps
 * seven slots and tags the root with this binding. The dirty flag only records whether a pass is
 * due, and executeBindings writes nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class DocumentCardBinding extends SimpleBaseBinding {

    public static final SparseIntArray viewIds;

    static {
        // Slots 1 to 6 hold the id views; slot 0 is the root ConstraintLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_title_text, 1);
        viewIds.put(R.id.iv_doc, 2);
        viewIds.put(R.id.tv_common_value, 3);
        viewIds.put(R.id.tv_common_value_small, 4);
        viewIds.put(R.id.tv_doc_content, 5);
        viewIds.put(R.id.tv_view_more, 6);

    }

    /**
     * Starts as -1. The constructor's invalidateAll sets it to 1, and executeBindings resets it to
     * 0.
     */
    public long dirtyFlags = -1L;

    private DocumentCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The parent receives none of the views.
        super(bindingComponent, root);
        // type checks of the mapped views, which are not kept as fields
        final AppCompatImageView docImage = (AppCompatImageView) bindings[2];
        final AppCompatTextView commonValueText = (AppCompatTextView) bindings[3];
        final AppCompatTextView commonValueSmallText = (AppCompatTextView) bindings[4];
        final AppCompatTextView docContentText = (AppCompatTextView) bindings[5];
        final AppCompatTextView titleText = (AppCompatTextView) bindings[1];
        final AppCompatTextView viewMoreText = (AppCompatTextView) bindings[6];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public DocumentCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // Includes are null because this layout includes nothing.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null,
                viewIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 keeps hasPendingBindings true until the requested pass runs
            // executeBindings.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int index, final Object object, final int fieldId) {
        switch (index) {
            default:
                // No fields are observed, so every change is ignored.
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Reports every variable id as handled and keeps no reference to the value.
        return true;
    }
}
