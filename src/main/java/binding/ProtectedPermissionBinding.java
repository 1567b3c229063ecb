/*
 * Maps the protected-permission dialog's views into RadioOptionBinding and binds no data.
 * mapBindings fills nine slots by tag alone, with no id table. The constructor casts slots 1 to 8
 * to the superclass's title, two groups, image, two radio buttons and two plain views. After that,
 * only the dirty flag changes: invalidateAll sets it and executeBindings clears it.
 */
package binding;

import android.view.View;
import android.widget.RadioButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding.RadioOptionBinding;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/** dialog_protected_permission_required: the title, the two options and their groups, by tag. */
public class ProtectedPermissionBinding extends RadioOptionBinding {
    private long mDirtyFlags = -1;

    public ProtectedPermissionBinding(DataBindingComponent bindingComponent, View root) {
        // Fills nine slots with the root at 0; because both tables are null, views are matched
        // only by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private ProtectedPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot whose view has another type makes construction throw ClassCastException.
        super(bindingComponent, root, (AppCompatTextView) bindings[1],
                (Group) bindings[2],
                (Group) bindings[3],
                (AppCompatImageView) bindings[4],
                (RadioButton) bindings[5],
                (RadioButton) bindings[6],
                (View) bindings[7],
                (View) bindings[8]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        // Lets DataBindingUtil.getBinding on the root return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
