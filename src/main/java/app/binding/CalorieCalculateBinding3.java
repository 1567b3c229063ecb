/*
 * Binds the calorie calculation screen, whose root includes a top bar in slot 1 and a bottom
 * floating button in slot 2. Both included bindings are linked as contained bindings and receive
 * the same lifecycle owner. They are also invalidated, checked for pending work and executed
 * together with this one. Bit 0x8 of the dirty flags, set by invalidateAll, is the only bit that
 * writes a view: it sets firstHolder's text from a string resource. Changes reported by the
 * included bindings set bit 0x1 or 0x2, which only mark this binding as pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;

import strings.StringDecoder;

public final class CalorieCalculateBinding3 extends DualHolderBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        // Uses ten slots. The root in slot 0 includes the two layouts into slots 1 and 2, in the
        // order of the two layout resources. The tags passed with them come from StringDecoder.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0, new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")}, new int[]{1, 2}, new int[]{R.layout.layout_calorie_calculate_top, R.layout.layout_calorie_bottom_float_btn});
        // Maps the views that carry only an id to slots 3 through 9.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.scroll_view, 3);
        viewIds.put(R.id.sp_1, 4);
        viewIds.put(R.id.iv_content, 5);
        viewIds.put(R.id.sp_2, 6);
        viewIds.put(R.id.transit_good_tv, 7);
        viewIds.put(R.id.transit_plan_des_tv, 8);
        viewIds.put(R.id.space, 9);

    }

    /**
     * Starts as -1, so bit 0x8 is already set before invalidateAll replaces the value with 8.
     */
    public long dirtyFlags = -1L;

    private CalorieCalculateBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2, the bottom-button layout, goes to the parent as a TextInputBinding. Slot 1, the
        // top bar, goes as a HorizontalProgressBinding.
        super(bindingComponent, root, (TextInputBinding) bindings[2], (HorizontalProgressBinding) bindings[1]);
        // type checks of the mapped views, which are not kept as fields
        final AppCompatImageView contentImage = (AppCompatImageView) bindings[5];
        final NestedScrollView scrollView = (NestedScrollView) bindings[3];
        final Space firstSpace = (Space) bindings[4];
        final Space secondSpace = (Space) bindings[6];
        final Space space = (Space) bindings[9];
        final TextView transitGoodText = (TextView) bindings[7];
        final TextView transitPlanDescriptionText = (TextView) bindings[8];
        // Each holder is linked to this binding only when the parent constructor left its field
        // non-null.
        final ViewDataBinding firstHolder = this.firstHolder;
        if (firstHolder != null) {
            setContainedBinding(firstHolder);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        final ViewDataBinding secondHolder = this.secondHolder;
        if (secondHolder != null) {
            setContainedBinding(secondHolder);
        }
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    public CalorieCalculateBinding3(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills 10 slots from the view tree, using includes and viewIds, before the
        // private constructor reads them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both holders get the same owner, so their observed data follows the same lifecycle.
        this.secondHolder.setLifecycleOwner(lifecycleOwner);
        this.firstHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives after this
            // point sets bits again and is handled in a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 8, so the text is set. After
        // onChangeSectionState alone they are 0x2, so the text is left unchanged.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.firstHolder.setText(getRoot().getResources().getString(2131821519));
        }
        // The included bindings run after the text is set, secondHolder before firstHolder.
        executeBindingsOn(this.secondHolder);
        executeBindingsOn(this.firstHolder);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either holder also counts as pending here.
        if (this.secondHolder.hasPendingBindings()) {
            return true;
        }
        if (this.firstHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 8 rather than OR-ing, so bits 0x1 and 0x2 are replaced.
            this.dirtyFlags = 8;
        }
        this.secondHolder.invalidateAll();
        this.firstHolder.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int index, final Object object, final int fieldId) {
        boolean b = false;
       switch (index) {
            default:
                return false;
            case 1: {
                // Index 1 is the HorizontalProgressBinding; onChangeSectionState decides the
                // result.
                final HorizontalProgressBinding horizontalProgressBinding = (HorizontalProgressBinding) object;
                return this.onChangeSectionState(fieldId);
            }
            case 0: {
                // Index 0 is the TextInputBinding. Its field id 0 sets bit 0x1 and returns true;
                // other field ids return false.
                final TextInputBinding textInputBinding = (TextInputBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        b = true;
                    }
                }
                return b;
            }
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        boolean b;
        // Variable id 29 is reported as handled after a cast to BaseViewModel. Any other id
        // returns false.
        if (29 == variableId) {
            final BaseViewModel viewModel = (BaseViewModel) variable;
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    public final boolean onChangeSectionState(final int fieldId) {
        // Field id 0 sets bit 0x2 and returns true. Any other field id changes nothing and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }
}
