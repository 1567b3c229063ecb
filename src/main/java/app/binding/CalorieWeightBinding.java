/*
 * Binds a weight-selection layout with a scroll view, a unit picker, a ruler with masks and an
 * indicator, BMI texts, and two included layouts. The constructor maps the tree into 18 slots and
 * passes them to the superclass. It then registers both included bindings as children and calls
 * invalidateAll, which sets dirty bit 8. executeBindings takes and clears the flags under the
 * lock, sets headerBinding's text from a string resource when bit 8 is set, and then runs
 * footerBinding and headerBinding. Change reports on local field 0 set bit 1, and reports on local
 * field 1 set bit 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView;

public final class CalorieWeightBinding extends CalorieSelectBinding  {

    /**
     * The root in slot 0 holds two included layouts: layout_calorie_calculate_top goes to slot 1
     * and layout_calorie_bottom_float_btn to slot 2. The 18 is the slot count and matches the
     * count passed to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots 3 to 17. Slots 0 to 2 are the root and the two included layouts.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Bit 8 asks for the text to be set again, and bits 1 and 2 come from change reports on local
     * fields 0 and 1. All access happens under the lock on this object.
     */
    public long dirtyFlags;

    static {
        String[] includeNames = new String[2];
        includeNames[0] = StringDecoder.decode("", "");
        includeNames[1] = StringDecoder.decode("", "");
        includes = new ViewDataBinding.IncludedLayouts(18);
        includes.setIncludes(0, includeNames, new int[]{1, 2}, new int[]{R.layout.layout_calorie_calculate_top,
            R.layout.layout_calorie_bottom_float_btn});
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.scroll_view, 3);
        viewIdIndex.put(R.id.guide_tv_title, 4);
        viewIdIndex.put(R.id.unit_container, 5);
        viewIdIndex.put(R.id.tvValue, 6);
        viewIdIndex.put(R.id.tvUnit, 7);
        viewIdIndex.put(R.id.weight_ruler, 8);
        viewIdIndex.put(R.id.left_ruler_mask, 9);
        viewIdIndex.put(R.id.right_ruler_mask, 10);
        viewIdIndex.put(R.id.indicator, 11);
        viewIdIndex.put(R.id.des_bg, 12);
        viewIdIndex.put(R.id.target_bim_txt, 13);
        viewIdIndex.put(R.id.icon_tip, 14);
        viewIdIndex.put(R.id.bmi_text, 15);
        viewIdIndex.put(R.id.des_tv, 16);
        viewIdIndex.put(R.id.sp_bottom, 17);
    }

    public CalorieWeightBinding(DataBindingComponent bindingComponent, View
        root) {
        // Fills all 18 slots in one walk of root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18,
            includes, viewIdIndex));
    }
    private CalorieWeightBinding(DataBindingComponent bindingComponent, View root, Object[]
        bindings) {
        // Slot 2 is passed as a TextInputBinding and slot 1 as a HorizontalProgressBinding, the
        // same types onFieldChange casts to. Slots 0, 13 and 17 are not handed over.
        super(bindingComponent, root, (android.widget.TextView) bindings[15], (androidx.constraintlayout.widget.ConstraintLayout) bindings[12], (android.widget.TextView) bindings[16], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (android.widget.ImageView) bindings[14], (TextInputBinding) bindings[2]
            , (android.view.View) bindings[11], (android.view.View) bindings[9], (android.view.View) bindings[10], (androidx.core.widget.NestedScrollView) bindings[3]
            , (HorizontalProgressBinding) bindings[1], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView) bindings[5], (lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView) bindings[8]
            );
        this.dirtyFlags = -1L;
        // Each included binding is null-checked and then made a child of this one, so it runs
        // under this binding's executions.
        ViewDataBinding header = this.headerBinding;
        if (header != null) {
            setContainedBinding(header);
        }
        (( androidx.constraintlayout.widget.ConstraintLayout ) bindings[0]).setTag((Object)null);
        ViewDataBinding footer = this.footerBinding;
        if (footer != null) {
            setContainedBinding(footer);
        }
        // Lets the binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 above with 8 and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so changes made during the pass land in
        // fresh bits.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 8 sets the text. A pass started only by bit 1 or bit 2 just runs the two
        // included bindings.
        if ((( dirtyFlags ) & 8L) != 0) {
            headerBinding.setText(getRoot().getResources().getString(2131821519));
        }
        // The included bindings run after this binding's own step, footerBinding first and then
        // headerBinding.
        executeBindingsOn(footerBinding);
        executeBindingsOn(headerBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            {
                // Checks its own bits first, then footerBinding, then headerBinding, and returns
                // true at the first one with pending work.
                if ((( this.dirtyFlags ) != ( 0 ))) {
                    return true;
                }
            }
        }
        if ((( this.footerBinding ).hasPendingBindings())) {
            return true;
        }
        if ((( this.headerBinding ).hasPendingBindings())) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites earlier bits with 8 and invalidates both included bindings before the
                // rebind request.
                this.dirtyFlags = 8L;
        }
        ( this.footerBinding ).invalidateAll();
        ( this.headerBinding ).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 29 is taken. The cast throws for a value of the wrong type and lets
            // null through. Any other id returns false.
            if (29 == variableId) {
            // The variable is only type-checked; nothing is bound from it.
            BaseViewModel viewModel = (BaseViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included bindings share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports on local field 0 go to onChangeHeaderBinding and reports on local field 1 go to
        // onChangeFooterBinding. The case 1 cast throws ClassCastException if the object is not a
        // HorizontalProgressBinding.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((TextInputBinding) object, fieldId);
            case 1 :
                HorizontalProgressBinding footer = (HorizontalProgressBinding) object;
                return onChangeFooterBinding(fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(TextInputBinding HeaderBinding, int fieldId) {
        // fieldId 0 sets bit 1, and any other id returns false with the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Unlike onChangeHeaderBinding, this method is public and takes only the field id. fieldId 0
     * sets bit 2, and any other id returns false.
     */
    public final boolean onChangeFooterBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
}
