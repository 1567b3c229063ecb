/*
 * Binds the permission explanation dialog layout and hands the allow button, content layout and
 * root FrameLayout to PermissionDialogBinding2. The constructor maps 11 slots, clears the root's
 * finder tag through the rootFrame field and calls invalidateAll. There are no variables or
 * observed fields, so executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class PermissionBinding extends PermissionDialogBinding2  {
    public static final SparseIntArray viewIdIndex;
    public long dirtyFlags;

    static {
        // Maps view ids to slots 1 to 10. Slot 0 is the root.
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.cl_content, 1);
        viewIdIndex.put(R.id.tv_title, 2);
        viewIdIndex.put(R.id.tv_content, 3);
        viewIdIndex.put(R.id.tv_one_prefix, 4);
        viewIdIndex.put(R.id.tv_one, 5);
        viewIdIndex.put(R.id.tv_two_prefix, 6);
        viewIdIndex.put(R.id.tv_two, 7);
        viewIdIndex.put(R.id.tv_three_prefix, 8);
        viewIdIndex.put(R.id.tv_three, 9);
        viewIdIndex.put(R.id.btn_allow, 10);
    }
    public PermissionBinding(DataBindingComponent bindingComponent, View
        root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
            null, viewIdIndex));
    }
    private PermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
        ) {
        // Slot 10 is the allow button, slot 1 the content layout and slot 0 the root FrameLayout.
        // The text views in slots 2 to 9 are mapped but not kept.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.FrameLayout) bindings[0]
            );
        this.dirtyFlags = -1L;
           ( this.rootFrame ).setTag((Object)null);
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A pass has nothing to set and only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            {
                if ((( this.dirtyFlags ) != ( 0 ))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 1 keeps hasPendingBindings true until the next pass.
                this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change report marks this binding dirty.
        return false;
    }
}
