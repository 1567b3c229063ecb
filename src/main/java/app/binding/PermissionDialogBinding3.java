/*
 * Binds a dialog layout of a content area, a title, a body text, four more text views and an allow
 * button to the fields of TitleBinding, with no variables or watched observables. Nine slots are
 * mapped. The parent keeps only the button, the content layout and the root frame, while the other
 * text views are fetched just to be cast. invalidateAll sets flag 1, and executeBindings clears it
 * without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class PermissionDialogBinding3 extends TitleBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots follow this order, cl_content at 1 through btn_allow at 8, with the root
        // FrameLayout at slot 0, giving nine slots in total.
        sparseIntArray.put(R.id.cl_content, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.tv_one_prefix, 4);
        sViewsWithIds.put(R.id.tv_one, 5);
        sViewsWithIds.put(R.id.tv_two_prefix, 6);
        sViewsWithIds.put(R.id.tv_two, 7);
        sViewsWithIds.put(R.id.btn_allow, 8);
    }

    public PermissionDialogBinding3(DataBindingComponent component, View root) {
        this(component, root, (Object[]) ViewDataBinding.mapBindings(component, root, 9, null, sViewsWithIds));
    }

    private PermissionDialogBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // Parent arguments come from slots 8, 1 and 0, that is, the allow button, the content
        // layout and the root frame.
        super(component, root, (AppCompatTextView) bindings[8], (ConstraintLayout) bindings[1], (FrameLayout) bindings[0]);
        this.dirtyFlags = -1L;
        // These six casts check at construction that each mapped text view is an
        // AppCompatTextView, so a mismatched layout throws ClassCastException here rather than
        // later.
        AppCompatTextView appCompatTextView = (AppCompatTextView) bindings[3];
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) bindings[5];
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) bindings[4];
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) bindings[2];
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) bindings[7];
        AppCompatTextView appCompatTextView6 = (AppCompatTextView) bindings[6];
        this.frameContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object dataBinding, int localFieldId2) {
        return false;
    }
}
