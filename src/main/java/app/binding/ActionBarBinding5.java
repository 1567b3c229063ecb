/*
 * Binds a screen layout that has an action bar, a tip text and one included bottom floating-button
 * layout. The constructor maps the view tree into a 12-slot array, hands chosen slots to the
 * superclass, registers the included binding as a child and calls invalidateAll. invalidateAll
 * sets dirty bit 4 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock, sets the included button's text from a string resource when bit 4 is set, and runs the
 * included binding. Change reports from the included binding set bit 1, which keeps
 * hasPendingBindings true until the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;

public final class ActionBarBinding5 extends ChartPoint  {
    /**
     * Tells mapBindings that the root in slot 0 holds one included layout,
     * layout_calorie_bottom_float_btn, whose binding goes into slot 1. The 12 is the slot count
     * and matches the count passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots 2 to 11. Slots 0 and 1 are the root and the included layout, which
     * are found without this table.
     */
    public static final SparseIntArray viewIdIndex;
    /**
     * Bit 4 asks for the button text to be set again, and bit 1 is set when the included binding
     * reports a change. Every read and write happens under the lock on this object.
     */
    public long dirtyFlags;

    static {
        String[] includeNames = new String[1];
        includeNames[0] = StringDecoder.decode("", "");
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0, includeNames, new int[]{1}, new int[]{R.layout.layout_calorie_bottom_float_btn});
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.status_bar_space, 2);
        viewIdIndex.put(R.id.action_bar_view, 3);
        viewIdIndex.put(R.id.back_iv, 4);
        viewIdIndex.put(R.id.sp_head, 5);
        viewIdIndex.put(R.id.cp_tip_tv, 6);
        viewIdIndex.put(R.id.sp_content, 7);
        viewIdIndex.put(R.id.cp_question_tv, 8);
        viewIdIndex.put(R.id.sp_top, 9);
        viewIdIndex.put(R.id.iv_calculate_question, 10);
        viewIdIndex.put(R.id.sp_bottom, 11);
    }
    public ActionBarBinding5(DataBindingComponent bindingComponent, View
        root) {
        // Walks root once to fill all 12 slots before the private constructor picks them out.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
            includes, viewIdIndex));
    }
    private ActionBarBinding5(DataBindingComponent bindingComponent, View root, Object[]
        bindings) {
        // Slots 3, 4, 6 and 1 go to the superclass. The other mapped views are found but kept in
        // no field.
        super(bindingComponent, root, (android.view.View) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatTextView) bindings[6], (TextInputBinding) bindings[1]
            );
        this.dirtyFlags = -1L;
        // Makes the included binding a child of this one so it runs under this binding's
        // executions. The null check skips this when the slot was empty.
        ViewDataBinding footer = this.footerBinding;
        if (footer != null) {
            setContainedBinding(footer);
        }
        (( androidx.constraintlayout.widget.ConstraintLayout ) bindings[0]).setTag((Object)null);
        // Lets the binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 set above with bit 4 and requests the first rebind, so the text is set
        // on the first pass.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared inside the lock, so a change that arrives while
        // bindings run sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 4 sets the text. A pass started by bit 1 alone just clears it and runs the
        // included binding.
        if ((( dirtyFlags ) & ( 4 )) != 0) {
            footerBinding.setText(getRoot().getResources().getString(2131821657));
        }
        // Runs the included binding's own pending work after this binding's step.
        executeBindingsOn(footerBinding);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            {
                // Reports pending work when any bit of its own remains or when the included
                // binding has pending work.
                if ((( this.dirtyFlags ) != ( 0 ))) {
                    return true;
                }
            }
        }
        if ((( this.footerBinding ).hasPendingBindings())) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 4, then invalidates the included binding before
                // asking for the rebind.
                this.dirtyFlags = 4L;
        }
        ( this.footerBinding ).invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 29 is taken. A value of another type throws ClassCastException and
            // null passes the cast. Any other id returns false, so the caller knows the variable
            // was not set.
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
        // The included binding gets the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding, and any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterBinding((TextInputBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterBinding(TextInputBinding FooterBinding, int fieldId) {
        // Only fieldId 0 marks this binding dirty, with bit 1. Other ids return false and leave
        // the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
