/*
 * Binds a health-report layout that embeds a BMR guide layout through an include. The static
 * tables give the include slot 1 and thirty-three more views slots 2 to 34, and mapBindings fills
 * a 35-entry array with the root at 0. The included binding is linked as a child, and
 * invalidation, the pending check, execution and the lifecycle owner are each passed on to it, so
 * the pair behave as one unit. A change reported by the child sets a dirty bit that schedules a
 * rebind of both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class HealthReportBinding extends IncludedBinding {
    /**
     * 35 matches the array size mapBindings allocates; only the root, slot 0, holds an include.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(35);
    public static final SparseIntArray viewIdToIndex;
    public long dirtyFlags = -1;

    static {
        // Declares that the view at slot 0 contains one include whose binding lands in slot 1 and
        // is inflated from R.layout.layout_guide_bmr.
        includedLayouts.setIncludes(0, new String[]{StringDecoder.decode("", "")}, new int[]{1}, new int[]{R.layout.layout_guide_bmr});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.tv_report_title, 2);
        sparseIntArray.put(R.id.baseInfo_mcv_layout, 3);
        sparseIntArray.put(R.id.health_report_tv, 4);
        sparseIntArray.put(R.id.tv_left_basic_info, 5);
        sparseIntArray.put(R.id.baseInfo_bg_iv, 6);
        sparseIntArray.put(R.id.top_guideline, 7);
        sparseIntArray.put(R.id.height_ll, 8);
        sparseIntArray.put(R.id.baseinfo_height_tv, 9);
        sparseIntArray.put(R.id.weight_ll, 10);
        sparseIntArray.put(R.id.baseinfo_weight_tv, 11);
        sparseIntArray.put(R.id.age_ll, 12);
        sparseIntArray.put(R.id.baseinfo_age_tv, 13);
        sparseIntArray.put(R.id.gender_ll, 14);
        sparseIntArray.put(R.id.baseinfo_gender_tv, 15);
        sparseIntArray.put(R.id.diet_ll, 16);
        sparseIntArray.put(R.id.baseinfo_diet_tv, 17);
        sparseIntArray.put(R.id.ll_body_summary, 18);
        sparseIntArray.put(R.id.baseinfo_tip_line, 19);
        sparseIntArray.put(R.id.baseinfo_tip_tv, 20);
        sparseIntArray.put(R.id.activity_level_tv, 21);
        sparseIntArray.put(R.id.activity_title_tv, 22);
        sparseIntArray.put(R.id.diet_level_tv, 23);
        sparseIntArray.put(R.id.diet_title_tv, 24);
        sparseIntArray.put(R.id.space1, 25);
        sparseIntArray.put(R.id.fitness_view, 26);
        sparseIntArray.put(R.id.bmr_level_tv, 27);
        sparseIntArray.put(R.id.bmr_title_tv, 28);
        sparseIntArray.put(R.id.bmi_title_tv, 29);
        sparseIntArray.put(R.id.bmi_level_tv, 30);
        sparseIntArray.put(R.id.bmi_level_iv, 31);
        sparseIntArray.put(R.id.space, 32);
        sparseIntArray.put(R.id.recustom_tv, 33);
        sparseIntArray.put(R.id.sp_bottom_info, 34);
    }

    public HealthReportBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 35, includedLayouts, viewIdToIndex));
    }

    private HealthReportBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 19 is baseinfo_tip_line and slot 1 is the included GuideBmrBinding.
        super(bindingComponent, view, (View) bindings[19], (GuideBmrBinding) bindings[1]);
        ViewDataBinding binding = this.includedLayout;
        // Links the included layout back to this containing binding
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass, so its views update together with
        // this layout's.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Local field 0 is the included binding; any other id, or a field id other than 0 on it,
        // is not handled and returns false.
        if (i != 0) {
            return false;
        }
        GuideBmrBinding guideBmrBinding = (GuideBmrBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            // Setting bit 1 and returning true makes the library request a rebind, which runs
            // executeBindings and in turn the child's.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child still has work, even if its own flags are
        // clear.
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidating the child too means the next pass refreshes every view of the included
        // layout.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the child bound to the same lifecycle owner as this binding.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }
}
