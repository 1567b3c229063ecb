/*
 * Binds a vertical layout that includes four panel layouts (nutrition, weight, daily calories, and
 * water/step) and rebinds them as one group. The static include map tells mapBindings that slots
 * 1–4 hold included layouts. The constructor casts those slots to the four panel bindings, hands
 * them to the superclass, and registers each one as a contained binding. A dirty bit mask, guarded
 * by the instance lock, is set by invalidateAll, onFieldChange and the three change handlers, and
 * is cleared by executeBindings before it rebinds every panel. Rebinding, invalidation and
 * lifecycle-owner changes visit the panels in the same order: panelTwo, panelFour, panelOne,
 * panelThree.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import strings.StringDecoder;

public final class CaloriePersonalPlanBinding extends FourPanelBinding {

    /**
     * Describes the included layouts inside the view at index 0, so mapBindings can create a child
     * binding for each include instead of a plain view.
     */
    public static final ViewDataBinding.IncludedLayouts includeMap;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includeMap = includedLayouts;
        // One include tag per included layout, in the same order as the slot array and the layout
        // array below.
        String[] strArray = {StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        // Index 0 is the root LinearLayout. Slot 1 takes the nutrition layout, slot 2 the weight
        // layout, slot 3 the daily calories layout and slot 4 the water/step layout.
        includedLayouts.setIncludes(0, strArray, new int[]{1, 2, 3, 4}, new int[]{R.layout.item_calorie_personal_plan_nutrition, R.layout.item_calorie_personal_plan_weight, R.layout.item_calorie_personal_plan_daily_calories, R.layout.item_calorie_personal_plan_water_step});
    }

    public CaloriePersonalPlanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 plus the four included bindings. No id map is passed, because
        // only the root and the includes are captured.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includeMap, null));
    }

    private CaloriePersonalPlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass parameter order: nutrition (1), daily calories
        // (3), water/step (4), weight (2).
        super(bindingComponent, root, (CalorieProgressBinding3) bindings[1], (PieChartBinding) bindings[3], (AbstractWaterStepBinding) bindings[4], (LottieCardBinding) bindings[2]);
        // -1 sets every bit during construction. The invalidateAll call at the end replaces it
        // with 16.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering a panel as a contained binding ties its rebinding to this parent. The null
        // checks skip any panel the superclass field left null.
        ViewDataBinding viewDataBinding = this.panelOne;
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.panelThree;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ViewDataBinding viewDataBinding3 = this.panelTwo;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        ViewDataBinding viewDataBinding4 = this.panelFour;
        if (viewDataBinding4 != null) {
            setContainedBinding(viewDataBinding4);
        }
        // Storing this binding under the dataBinding tag lets the data binding library look it up
        // again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.panelTwo);
        executeBindingsOn(this.panelFour);
        executeBindingsOn(this.panelOne);
        executeBindingsOn(this.panelThree);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.panelTwo.hasPendingBindings()) {
            return true;
        }
        if (this.panelFour.hasPendingBindings()) {
            return true;
        }
        if (this.panelOne.hasPendingBindings()) {
            return true;
        }
        if (this.panelThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 is the bit above the four change bits (1, 2, 4, 8), so it marks a full
            // invalidation rather than one changed source.
            this.mDirtyFlags = 16;
        }
        this.panelTwo.invalidateAll();
        this.panelFour.invalidateAll();
        this.panelOne.invalidateAll();
        this.panelThree.invalidateAll();
        // Schedules executeBindings after the mask and every panel have been invalidated.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    return onNutritionChanged(fieldId);
                }
                return onDailyCaloriesChanged(fieldId);
            }
            return onWeightChanged(fieldId);
        }
        boolean done = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            done = true;
        }
        return done;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Shared pattern for the three handlers: ignore any fieldId except 0, otherwise OR in the bit
     * under the lock and return true so the caller schedules a rebind.
     */
    public final boolean onDailyCaloriesChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onNutritionChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onWeightChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.panelTwo.setLifecycleOwner(lifecycleOwner);
        this.panelFour.setLifecycleOwner(lifecycleOwner);
        this.panelOne.setLifecycleOwner(lifecycleOwner);
        this.panelThree.setLifecycleOwner(lifecycleOwner);
    }
}
