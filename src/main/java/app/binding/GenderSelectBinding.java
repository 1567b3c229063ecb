/*
 * Concrete binding for a gender selection screen that nests one included binding,
 * includedGenderChart, and keeps it in step with itself. The constructor maps 14 slots, with slot
 * 1 holding the included layout. It passes seven views and that binding to ItemCalorieBinding and
 * registers the binding as contained. invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner each forward to the included binding after handling their own part, so both
 * layouts rebind, report pending work and observe the lifecycle together.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class GenderSelectBinding extends ItemCalorieBinding {
    public GenderSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // sIncludes tells mapBindings that slot 1 is an included layout, so that slot is filled
        // with the layout's binding rather than a plain view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GenderSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 8 is gender_female_tv, slot 13 is gender_next_tv and slot 1 is the
        // included binding.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (app.binding.HorizontalProgressBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding containedBinding = this.includedGenderChart;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        
        // The own flags lead to no view writes, so the only work here is running the included
        // binding's pending bindings.
        executeBindingsOn(includedGenderChart);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        // Pending work in the nested layout counts as pending for this one.
        if (includedGenderChart.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; 0x1 is set only when the included binding
                // reports a change.
                mDirtyFlags = 0x2;
            }
        includedGenderChart.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0 is handled; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the included layout observe the same lifecycle as this one.
        includedGenderChart.setLifecycleOwner(lifecycleOwner);
    }
    public long mDirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        String[] str = new String[] {StringDecoder.decode("", "")};
        // The root view, index 0, holds one include, and binding slot 1 is filled from
        // layout_calorie_calculate_top.
        sIncludes.setIncludes(0, str, new int[] {1}, new int[] {R.layout.layout_calorie_calculate_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_tv_title, 2);
        sViewsWithIds.put(R.id.sp_top, 3);
        sViewsWithIds.put(R.id.gender_des_tv, 4);
        sViewsWithIds.put(R.id.gender_iv_top, 5);
        sViewsWithIds.put(R.id.gender_iv_female, 6);
        sViewsWithIds.put(R.id.gender_iv_male, 7);
        sViewsWithIds.put(R.id.gender_female_tv, 8);
        sViewsWithIds.put(R.id.gender_male_tv, 9);
        sViewsWithIds.put(R.id.sp_gender, 10);
        sViewsWithIds.put(R.id.tv_tip_dialog, 11);
        sViewsWithIds.put(R.id.sp_button, 12);
        sViewsWithIds.put(R.id.gender_next_tv, 13);
    }
}
