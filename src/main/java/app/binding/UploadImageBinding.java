/*
 * Binds an upload placeholder layout: a FrameLayout root with an image and a tip text found by id.
 * It sets no data. A single dirty bit is set by invalidateAll, which requests a rebind, and
 * cleared by executeBindings, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class UploadImageBinding extends PlaceholderBinding {

    /**
     * The ids map to slots 1 and 2; slot 0 is the root, which gives the array size of 3 below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_upload, 1);
        sViewsWithIds.put(R.id.tv_upload_tip, 2);
    }

    /**
     * Starts at -1 so the binding is pending until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout root;
    public UploadImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private UploadImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        final AppCompatImageView ivUpload = (AppCompatImageView) bindings[1];
        final AppCompatTextView tvUploadTip = (AppCompatTextView) bindings[2];
        // The root field shares its name with the constructor parameter: this.root is the
        // FrameLayout from slot 0, while root is the view passed in.
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // The tag goes on the passed-in view, which lets the library find this binding from it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
