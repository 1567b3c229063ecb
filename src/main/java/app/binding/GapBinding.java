/*
 * Binds a two-slot layout, a root LinearLayout and one image, with no expressions; after the
 * one-time mapping, the dirty flag only records whether a requested rebind has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class GapBinding extends EmptyContentBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // Slot 0 is the root, which is not looked up by id, so only the image needs an entry.
        VIEWS_WITH_IDS.put(R.id.iv_gap, 1);
    }

    public GapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private GapBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        AppCompatImageView appCompatImageView = (AppCompatImageView) views[1];
        LinearLayout linearLayout = (LinearLayout) views[0];
        // Clears the tag mapBindings used to find the root.
        linearLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Starts dirty with bit 1 and requests a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; every variable id is reported as handled.
        return true;
    }
}
