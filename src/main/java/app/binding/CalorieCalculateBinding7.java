/*
 * Binds a calorie-calculation screen built around a ruler view, value and unit labels and an
 * included bottom-bar layout. The static tables tell mapBindings where to put each view in a
 * 24-slot array: slot 1 receives the included layout's binding and slots 2 to 23 receive views
 * found by id. The private constructor hands these slots to the superclass, links the included
 * binding as a child, tags the root and forces a first rebind. Dirty checks, rebinding and
 * lifecycle ownership are all forwarded to the included binding, so both stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView;

public final class CalorieCalculateBinding7 extends AbstractCalorieBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(24);
    public static final SparseIntArray sViewsWithIds;

    static {
        String[] layouts = new String[]{StringDecoder.decode("", "")};
        // The view in slot 0 includes layout_calorie_calculate_top, and that layout's binding is
        // placed in slot 1, which the constructor later casts to BottomBarBinding.
        INCLUDES.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.layout_calorie_calculate_top});
        // Maps view ids to slots; for example R.id.rulerView goes to slot 2, which the constructor
        // casts to RulerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rulerView, 2);
        sViewsWithIds.put(R.id.space_top, 3);
        sViewsWithIds.put(R.id.unit_container, 4);
        sViewsWithIds.put(R.id.tvValueHolder, 5);
        sViewsWithIds.put(R.id.guideline_top, 6);
        sViewsWithIds.put(R.id.guideline_bottom, 7);
        sViewsWithIds.put(R.id.tvValue, 8);
        sViewsWithIds.put(R.id.tvUnit, 9);
        sViewsWithIds.put(R.id.tvValueIn, 10);
        sViewsWithIds.put(R.id.tvUnitIn, 11);
        sViewsWithIds.put(R.id.ivPerson, 12);
        sViewsWithIds.put(R.id.view_bottom_cover, 13);
        sViewsWithIds.put(R.id.guide_tv_title, 14);
        sViewsWithIds.put(R.id.view_indicator, 15);
        sViewsWithIds.put(R.id.view_ruler_top_shadow, 16);
        sViewsWithIds.put(R.id.view_ruler_bottom_shadow, 17);
        sViewsWithIds.put(R.id.space_center, 18);
        sViewsWithIds.put(R.id.space_person_height, 19);
        sViewsWithIds.put(R.id.space_person_top, 20);
        sViewsWithIds.put(R.id.space_person_bottom, 21);
        sViewsWithIds.put(R.id.button_next, 22);
        sViewsWithIds.put(R.id.space_bt, 23);
    }

    // field value is dirty
    public long dirtyFlags = -1;


    public CalorieCalculateBinding7(
            final DataBindingComponent bindingComponent,
            final View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDES, sViewsWithIds));
    }

    private CalorieCalculateBinding7(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Order must match the superclass parameters: bindings[22] (button_next) goes first, and
        // bindings[1], the included binding, is the eighth argument.
        super(
                bindingComponent,
                root,
                (TextView) bindings[22],
                (AppCompatTextView) bindings[14],
                (View) bindings[7],
                (View) bindings[6],
                (ImageView) bindings[12],
                (RulerView) bindings[2],
                (View) bindings[23],
                (BottomBarBinding) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (CalorieSelectUnitView) bindings[4],
                (View) bindings[13],
                (View) bindings[15],
                (View) bindings[17],
                (View) bindings[16]
        );
        final Space spaceCenter = (Space) bindings[18];
        final Space spacePersonBottom = (Space) bindings[21];
        final Space spacePersonHeight = (Space) bindings[19];
        final Space spacePersonTop = (Space) bindings[20];
        final Space spaceTop = (Space) bindings[3];
        final TextView valueHolder = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Link the included layout's binding back to this one.
        final ViewDataBinding includedBinding = this.toolbarBinding;
        // setContainedBinding makes the included binding send its rebind requests through this
        // parent binding.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it later from
        // the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit; bit 1 is set separately by onFieldChange when the
            // included binding reports a change.
            dirtyFlags = 4;
        }
        // The included binding is invalidated as well, so one full rebind here refreshes both.
        this.toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so callers that wait on
        // this binding also wait for the bottom bar.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(final int flags, final Object fieldRef) {
        final boolean domainAssociation;
        switch (flags) {
            case 29: {
                final BaseViewModel viewModel = (BaseViewModel) fieldRef;
                domainAssociation = true;
                break;
            }
            default:
                domainAssociation = false;
                break;
        }
        return domainAssociation;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clears all bits and then runs the included binding's pending bindings; this binding
            // sets no view values of its own.
            dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean onFieldChange(final int associationCode, final Object o, final int dependencyTag) {
        switch (associationCode) {
            case 0: {
                final BottomBarBinding buttonBarComponent = (BottomBarBinding) o;
                // Only field id 0 from slot 0 counts as a change; it sets bit 1 and returns true
                // so that a rebind is scheduled.
                if (dependencyTag == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passing the owner down lets the included binding observe LiveData under the same
        // lifecycle.
        this.toolbarBinding.setLifecycleOwner(owner);
    }

}
