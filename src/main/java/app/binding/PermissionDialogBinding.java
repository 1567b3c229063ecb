/*
 * Binds a permission dialog layout: a 7-slot array holds the FrameLayout root at 0 and six views
 * mapped by id, four of which go to the superclass. With no variables or watched fields, its state
 * is one dirty word that invalidateAll sets to 1 and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class PermissionDialogBinding extends FrameBinding {
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.cl_content, 1);
        sparseIntArray.put(R.id.iv_close, 2);
        sparseIntArray.put(R.id.iv_top, 3);
        sparseIntArray.put(R.id.tv_title, 4);
        sparseIntArray.put(R.id.tv_content, 5);
        sparseIntArray.put(R.id.btn_allow, 6);
    }

    public PermissionDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdToIndex));
    }

    private PermissionDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots used are 6 btn_allow, 1 cl_content, 0 the root FrameLayout and 2 iv_close; iv_top,
        // tv_title and tv_content are located but not handed on.
        super(bindingComponent, view, (AppCompatTextView) bindings[6], (ConstraintLayout) bindings[1], (FrameLayout) bindings[0], (AppCompatImageView) bindings[2]);
        this.frameLayout.setTag((Object) null);
        // Registering under R.id.dataBinding lets the library find this binding from the root
        // view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Reports every id as handled without storing the value.
        return true;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
}
