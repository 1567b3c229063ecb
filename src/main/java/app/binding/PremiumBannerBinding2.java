/*
 * Binds a premium banner layout that has no variables. Unlike the other bindings with a view
 * table, it calls the superclass with only the root and maps the views afterwards. It keeps all
 * five named views in locals, so none reach a field. The dirty flag is then set to 1 and a rebind
 * requested, and that rebind just clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class PremiumBannerBinding2 extends BaseBinding3 {

    /**
     * Covers slots 1 to 5. Slot 0 is the root, so the mapped array has 6 entries.
     */
    public static final SparseIntArray viewIdMap;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.sp_user, 1);
        viewIdMap.put(R.id.cl_go_premium, 2);
        viewIdMap.put(R.id.iv_diamond, 3);
        viewIdMap.put(R.id.tv_go_premium, 4);
        viewIdMap.put(R.id.tv_go, 5);
    }

    public long dirtyFlags;

    public PremiumBannerBinding2(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view);
        // Set before mapping, then replaced by 1 in invalidateAll at the end of the constructor.
        dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, viewIdMap);
        ConstraintLayout clGoPremium = (ConstraintLayout) bindings[2];
        AppCompatImageView ivDiamond = (AppCompatImageView) bindings[3];
        Space spUser = (Space) bindings[1];
        AppCompatTextView tvGo = (AppCompatTextView) bindings[5];
        AppCompatTextView tvGoPremium = (AppCompatTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
