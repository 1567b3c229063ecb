/*
 * Binds the diet-type selection layout, which embeds two included layouts with their own bindings.
 * The constructor maps thirteen slots, hands the card views, title and both nested bindings to the
 * superclass, adopts the nested bindings as children and schedules a first rebind. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to both children, so the
 * layout and its includes rebind and observe together. The only view this class sets itself is the
 * header text, written when bit 0x4 is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import strings.StringDecoder;

public final class DietTypeBinding extends ContentBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the thirteen slots; setIncludes records that the view in slot 0 contains two
        // included layouts, whose nested bindings mapBindings places at slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", "")}, new int[]{8, 9}, new int[]{R.layout.layout_calorie_calculate_top, R.layout.layout_calorie_bottom_float_btn});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_diet_balanced, 2);
        sViewsWithIds.put(R.id.card_diet_low_carbs, 3);
        sViewsWithIds.put(R.id.card_diet_keto, 4);
        sViewsWithIds.put(R.id.card_diet_high_protein, 5);
        sViewsWithIds.put(R.id.card_diet_low_fat, 6);
        sViewsWithIds.put(R.id.card_diet_vegetarian, 7);
        sViewsWithIds.put(com.jeremyliao.liveeventbus.R.id.scrollView, 10);
        sViewsWithIds.put(R.id.guide_tv_title, 11);
        sViewsWithIds.put(R.id.space, 12);
    }

    public long mDirtyFlags;

    public DietTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: 0 and 1 found by tag, 8 and 9 holding the nested bindings, the rest from
        // the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DietTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[2], (View) bindings[5], (View) bindings[4], (View) bindings[3]
                , (View) bindings[6], (View) bindings[7], (AppCompatTextView) bindings[11]
                , (TextInputBinding) bindings[9]
                , (HorizontalProgressBinding) bindings[8]);
        mDirtyFlags = -1;
        final NestedScrollView scrollView = (NestedScrollView) bindings[10];
        final Space space = (Space) bindings[12];
        ViewDataBinding header = this.headerBinding;
        // Attaching the nested binding as a child lets its changes reach this binding; the null
        // check skips the call if the superclass left the field unset.
        if (header != null) {
            setContainedBinding(header);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding footer = this.footerBinding;
        if (footer != null) {
            setContainedBinding(footer);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change flagged during the view
        // update marks a fresh rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 is only set by invalidateAll, so the header text is bound once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.headerBinding.setText(
                    getRoot().getResources().getString(2131821519));
        }
        // The children run after the header text is set and regardless of which bits were dirty,
        // so bits 0x1 and 0x2 cause no view change here beyond this forwarding.
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in either included layout counts as pending for the whole layout.
        if (this.footerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated before this binding requests its own rebind.
        this.footerBinding.invalidateAll();
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 and 1 are the two observed local fields; each first casts the changed object, so
        // an object of another type throws ClassCastException.
        switch (localFieldId) {
            case 0: {
                TitleBarBinding titleBar = (TitleBarBinding) object;
                // fieldId 0 is the data binding library's id for all properties changing; only
                // that sets bit 0x1 and returns true to request a rebind.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                BottomBarBinding bottomBar = (BottomBarBinding) object;
                return onChangeBottomModel(fieldId);
            }
        }
        return false;
    }

    /**
     * Same rule for local field 1, setting bit 0x2 instead.
     */
    public final boolean onChangeBottomModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData in the included layouts is observed with the same owner as this
        // layout.
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int _id, Object _invar) {
        // Reports every variable id as accepted without storing the value.
        return true;
    }
}
