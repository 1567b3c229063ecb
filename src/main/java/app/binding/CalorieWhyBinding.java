/*
 * Concrete binding for a layout with six mapped card views, a title and two included layouts. It
 * fills 13 view slots from the inflated tree, hands them to ToolbarBinding and attaches the
 * included topSection and bottomButton bindings as children. invalidateAll marks bit 0x4 and
 * invalidates both children. executeBindings then takes the bits, sets the button text when 0x4
 * was set, and runs each child's pass. hasPendingBindings reports work if this binding or either
 * child still has any.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

public final class CalorieWhyBinding extends ToolbarBinding {

    /**
     * Built once at class load and read by mapBindings in the public constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;

    public CalorieWhyBinding(DataBindingComponent component, View view) {
        // mapBindings walks the root and fills a 13-element array indexed by the slot numbers
        // given in sIncludes and viewIdMap.
        this(component, view, ViewDataBinding.mapBindings(component, view, 13, sIncludes, viewIdMap));
    }

    private CalorieWhyBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Argument order follows the ToolbarBinding constructor, not slot order: the cards in
        // slots 2 to 7 arrive as 6, 3, 5, 2, 7, 4, then title 11 and the includes in 9 and 8.
        super(component, view, (View) bindings[6], (View) bindings[3],
                (View) bindings[5], (View) bindings[2], (View) bindings[7], (View) bindings[4],
                (AppCompatTextView) bindings[11], (TextInputBinding) bindings[9], (HorizontalProgressBinding) bindings[8]);
        // Marks this binding as the container of the included binding so the child is linked to
        // this one.
        if (bottomButton != null) {
            setContainedBinding(bottomButton);
        }
        // Slots 0 and 1 get no field; their tags are cleared once mapBindings has used them to
        // find the views.
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        ConstraintLayout topSection0 = (ConstraintLayout) bindings[1];
        topSection0.setTag(null);
        if (topSection != null) {
            setContainedBinding(topSection);
        }
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding on the root
        // return this instance.
        view.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    static {
        String[] layoutNames = {StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        // Slot 0, the root, holds both includes, which land in slots 8 and 9 in the order of the
        // two layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, layoutNames, new int[]{8, 9}, new int[]{R.layout.layout_calorie_calculate_top,
                        R.layout.layout_calorie_bottom_float_btn});

        // Ids of views with no binding expression, mapped to their slot in the bindings array;
        // slot 10 takes its id from a library's R class.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_why_look_better, 2);
        viewIdMap.put(R.id.card_why_for_summer, 3);
        viewIdMap.put(R.id.card_why_special_events, 4);
        viewIdMap.put(R.id.card_why_improve_health, 5);
        viewIdMap.put(R.id.card_why_boost_energy, 6);
        viewIdMap.put(R.id.card_why_release_stress, 7);
        viewIdMap.put(com.jeremyliao.liveeventbus.R.id.scrollView, 10);
        viewIdMap.put(R.id.guide_tv_title, 11);
        viewIdMap.put(R.id.space, 12);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so a change arriving during this pass sets fresh bits and
        // triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x4 comes from invalidateAll or the initial -1, so the text is set on the first pass
        // and after each full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bottomButton.setText(getRoot().getResources().getString(2131821519));
        }

        // Children run after this binding's own update so their passes follow the text change.
        executeBindingsOn(topSection);
        executeBindingsOn(this.bottomButton);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Child checks run outside the lock; any child with pending work makes the whole binding
        // pending.
        if (topSection.hasPendingBindings())
            return true;
        if (this.bottomButton.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so bits 0x1 and 0x2 set by onFieldChange are replaced by
            // 0x4.
            this.dirtyFlags = 0x4L;
        }

        // Invalidating the children lets a full rebind reach the included layouts too.
        topSection.invalidateAll();
        this.bottomButton.invalidateAll();

        // requestRebind schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 changed as a whole (fieldId 0): set bit 0x1 and report the change as
            // handled; other field ids are ignored.
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                // Local field 1 uses the same rule with its own bit.
                return onTopViewModelChanged(fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole object changed; it sets bit 0x2 and returns true, anything else
     * returns false.
     */
    public final boolean onTopViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children get the same owner so any LiveData they observe follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.topSection.setLifecycleOwner(lifecycleOwner);
        this.bottomButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
