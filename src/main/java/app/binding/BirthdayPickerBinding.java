/*
 * Binds the birthday picker screen. A static table gives each view id a slot in a 13-entry array,
 * and the constructor passes those slots to the parent. The included top bar in slot 1 is linked
 * as a contained binding. This binding and the bar work as one: invalidateAll marks both and
 * requests a rebind, executeBindings clears this binding's flags and then runs the bar, and
 * hasPendingBindings is true while either has work left. A change to field 0 of the bar also marks
 * this binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.npv.NumberPickerView;

import strings.StringDecoder;

public final class BirthdayPickerBinding extends NumberPickerBinding {

    /**
     * The root in slot 0 includes one layout into slot 1. The tag string passed with it comes from
     * StringDecoder.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps the views that carry only an id to slots 2 through 12. mapBindings writes each view it
     * finds into its slot.
     */
    public static final SparseIntArray viewIds;

    static {
        includes = new IncludedLayouts(13);
        includes.setIncludes(0, new String[]{StringDecoder.decode("", "")}, new int[]{1}, new int[]{R.layout.layout_calorie_calculate_top});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.guide_tv_title, 2);
        viewIds.put(R.id.sp_top, 3);
        viewIds.put(R.id.lottie_view, 4);
        viewIds.put(R.id.cl_birthday_container, 5);
        viewIds.put(R.id.npv_month, 6);
        viewIds.put(R.id.npv_day, 7);
        viewIds.put(R.id.npv_year, 8);
        viewIds.put(R.id.gradient_npy_top_view, 9);
        viewIds.put(R.id.gradient_npy_bottom_view, 10);
        viewIds.put(R.id.sp_bottom, 11);
        viewIds.put(R.id.birthday_next_tv, 12);
    }

    /**
     * Starts as -1, with every bit set. The constructor's invalidateAll then replaces it with 4,
     * and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    private BirthdayPickerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[12], (View) bindings[10], (View) bindings[9], (AppCompatTextView) bindings[2], (NumberPickerView) bindings[7], (NumberPickerView) bindings[6],
                (NumberPickerView) bindings[8], (HorizontalProgressBinding) bindings[1]);
        // type checks of the mapped views, which are not kept as fields
        final ConstraintLayout birthdayContainer = (ConstraintLayout) bindings[5];
        final LottieAnimationView lottieView = (LottieAnimationView) bindings[4];
        final Space bottomSpace = (Space) bindings[11];
        final Space topSpace = (Space) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The parent constructor filled this field from slot 1. Only a non-null bar is linked as a
        // contained binding of this one.
        final ViewDataBinding includedBar = this.includedBar;
        if (includedBar != null) {
            setContainedBinding(includedBar);
        }
        // Tagging the root with this binding lets DataBindingUtil.getBinding find it again from
        // the view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so that the first pass runs.
        this.invalidateAll();
    }

    public BirthdayPickerBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the root's view tree into 13 slots using includes and viewIds. The
        // private constructor then reads those slots by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bar gets the same owner, so its observed data follows the same lifecycle.
        this.includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view here is written from the flags. They are only cleared, and then the bar's
            // bindings are executed.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedBar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar also counts as pending here.
        if (this.includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4 rather than OR-ing, so any 0x1 left by onFieldChange is replaced.
            this.dirtyFlags = 4;
        }
        this.includedBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int index, final Object object, final int fieldId) {
        boolean b = false;
        switch (index) {
            default:
                return false;
            case 0: {
                // Index 0 is the included bar. Only its field id 0 sets bit 0x1 and returns true;
                // any other field id returns false and leaves the flags as they are.
                final HorizontalProgressBinding horizontalProgressBinding = (HorizontalProgressBinding) object;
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
        // Only variable id 29 is reported as handled, after a cast to BaseViewModel that throws
        // ClassCastException for another type. Every other id returns false.
        if (29 == variableId) {
            final BaseViewModel viewModel = (BaseViewModel) variable;
            b = true;
        } else {
            b = false;
        }
        return b;
    }
}
