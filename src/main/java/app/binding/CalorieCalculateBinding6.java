/*
 * Wires a pager screen's layout to its binding. The constructor maps the inflated views and two
 * included layouts into slots, passes them to the PagerBinding superclass, and registers the
 * includes as child bindings. Pending work is tracked as bits in mDirtyFlags, guarded by this
 * object's lock. invalidateAll sets bit 8 and requests a rebind. executeBindings then clears the
 * flags, sets the bottom button's text when bit 8 was set, and runs both child bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import strings.StringDecoder;
import app.fasting.FastingViewModel;

public final class CalorieCalculateBinding6 extends PagerBinding {

    /**
     * Seven binding slots: slot 0 is the root, slots 1 and 2 hold the two layouts included in it,
     * and slots 3 to 6 hold the id-mapped views listed below.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 8.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] layouts = {StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        includedLayouts.setIncludes(0, layouts, new int[]{1, 2}, new int[]{R.layout.layout_calorie_calculate_top, R.layout.layout_calorie_bottom_float_btn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.guide_tv_title, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.sp_bottom, 6);
    }

    public CalorieCalculateBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    private CalorieCalculateBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the TextInputBinding and slot 1 the HorizontalProgressBinding, matching
        // the include order in the static block; slot 5 is the pager view.
        super(bindingComponent, root, (TextInputBinding) bindings[2], (HorizontalProgressBinding) bindings[1], (ViewPager2) bindings[5]);
        ViewDataBinding bottomButtonBinding = this.includedBottomButton;
        if (bottomButtonBinding != null) {
            // Registering the include as a contained binding routes its rebind requests through
            // this binding.
            setContainedBinding(bottomButtonBinding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding topSectionBinding = this.includedTopSection;
        if (topSectionBinding != null) {
            setContainedBinding(topSectionBinding);
        }
        // Stores this binding on the root view so the view can be mapped back to it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData observed by the includes follows the same lifecycle as this
        // binding.
        this.includedTopSection.setLifecycleOwner(lifecycleOwner);
        this.includedBottomButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use; the children are asked only after
        // the lock is released.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedTopSection.hasPendingBindings()) {
            return true;
        }
        if (this.includedBottomButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier field-change bits are replaced; bit 8 is the
            // only bit executeBindings tests.
            this.mDirtyFlags = 8;
        }
        this.includedTopSection.invalidateAll();
        this.includedBottomButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Reports true for variable id 29 and false for any other id.
        if (29 == variableId) {
            FastingViewModel viewModel = (FastingViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 sets bit 1 and local field 1 sets bit 2, each only for fieldId 0;
        // executeBindings does not test these bits, so they only keep hasPendingBindings true
        // until the next pass.
        switch (localFieldId) {
            case 0: {
                BottomBarBinding binding = (BottomBarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                TitleBarBinding binding = (TitleBarBinding) object;
                return onChangeIncludedTopSection(fieldId);
            }
            default:
                return false;
        }
    }

    public final boolean onChangeIncludedTopSection(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so bits set while the views are
            // being updated are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((8 & dirtyFlags) != 0) {
            this.includedBottomButton.setText(getRoot().getResources().getString(2131821919));
        }
        // Both children are executed on every pass, after this binding's own text update.
        executeBindingsOn(this.includedTopSection);
        executeBindingsOn(this.includedBottomButton);
    }
}
