/*
 * Binds the BMI card layout: the constructor finds eight views (the root plus seven id-mapped
 * children), tags the root with this binding and schedules a first rebind. No variable or observed
 * field drives any view, so the dirty flags only record whether a rebind is pending;
 * executeBindings clears them without touching a view and hasPendingBindings reads them.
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
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.bmi.BMIView;

public final class BmiBinding2 extends BaseViewBinding {

    /**
     * Maps each child view id to its slot in the array mapBindings fills; slot 0 is the root,
     * found by its tag instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bmi_text, 1);
        sViewsWithIds.put(R.id.iv_bmi_edit, 2);
        sViewsWithIds.put(R.id.tv_bmi_value, 3);
        sViewsWithIds.put(R.id.tv_bmi_state, 4);
        sViewsWithIds.put(R.id.bim_view, 5);
        sViewsWithIds.put(R.id.ctl_empty_bmi_cover, 6);
        sViewsWithIds.put(R.id.tv_bt_input_bmi, 7);
    }

    /**
     * Pending-rebind bits, accessed under synchronized (this) in every method here.
     */
    public long mDirtyFlags;

    public BmiBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and ids at 1 to 7; an id absent from the layout leaves its
        // slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BmiBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        mDirtyFlags = -1;
        // Each cast checks the class the layout declares at that slot; another class throws
        // ClassCastException here, while a null slot passes.
        final BMIView bmiView = (BMIView) bindings[5];
        final ConstraintLayout ctlEmptyBmiCover = (ConstraintLayout) bindings[6];
        final AppCompatImageView ivBmiEdit = (AppCompatImageView) bindings[2];
        final AppCompatTextView tvBmiState = (AppCompatTextView) bindings[4];
        final AppCompatTextView tvBmiText = (AppCompatTextView) bindings[1];
        final AppCompatTextView tvBmiValue = (AppCompatTextView) bindings[3];
        final AppCompatTextView tvBtInputBmi = (AppCompatTextView) bindings[7];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with the single 0x1 bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
