/*
 * Binds a 29-slot layout that has no binding expressions of its own and one included top layout.
 * The constructor maps the tree once, hands the needed views to the base class and attaches the
 * included binding; afterwards each call only moves the dirty flag and forwards to the included
 * binding, so invalidation, pending checks, execution and lifecycle all reach it through this
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import strings.StringDecoder;

public final class CalorieCalculateBinding extends CalorieCalculateBaseBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags = -1L;

    static {
        String[] includeTags = {StringDecoder.decode("", "")};
        // Includes one top layout under the root (slot 0), delivered as a binding in slot 1; the
        // size 29 matches the array mapBindings builds.
        INCLUDES = new ViewDataBinding.IncludedLayouts(29);
        INCLUDES.setIncludes(0, includeTags, new int[]{1}, new int[]{R.layout.layout_calorie_calculate_top});
        // Maps layout ids to slots 2 to 28; slot 0 is the root and slot 1 the include, so neither
        // has an entry here.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.guide_tv_title, 2);
        VIEWS_WITH_IDS.put(R.id.sp_title, 3);
        VIEWS_WITH_IDS.put(R.id.iv_level_1, 4);
        VIEWS_WITH_IDS.put(R.id.iv_level_2, 5);
        VIEWS_WITH_IDS.put(R.id.sp_vp, 6);
        VIEWS_WITH_IDS.put(R.id.cl_content_text, 7);
        VIEWS_WITH_IDS.put(R.id.level_title_tv, 8);
        VIEWS_WITH_IDS.put(R.id.level_title_tv2, 9);
        VIEWS_WITH_IDS.put(R.id.level_content_tv, 10);
        VIEWS_WITH_IDS.put(R.id.level_content_tv2, 11);
        VIEWS_WITH_IDS.put(R.id.space_level_content_sedentary, 12);
        VIEWS_WITH_IDS.put(R.id.space_level_content_light, 13);
        VIEWS_WITH_IDS.put(R.id.space_level_content_moderately, 14);
        VIEWS_WITH_IDS.put(R.id.space_level_content_very, 15);
        VIEWS_WITH_IDS.put(R.id.space_text_tip, 16);
        VIEWS_WITH_IDS.put(R.id.v_seekbar, 17);
        VIEWS_WITH_IDS.put(R.id.start_bar_view, 18);
        VIEWS_WITH_IDS.put(R.id.end_bar_view, 19);
        VIEWS_WITH_IDS.put(R.id.bar_point_one_view, 20);
        VIEWS_WITH_IDS.put(R.id.bar_point_two_view, 21);
        VIEWS_WITH_IDS.put(R.id.bar_point_three_view, 22);
        VIEWS_WITH_IDS.put(R.id.bar_point_four_view, 23);
        VIEWS_WITH_IDS.put(R.id.level_seekbar, 24);
        VIEWS_WITH_IDS.put(R.id.sedentary_tv, 25);
        VIEWS_WITH_IDS.put(R.id.very_active_tv, 26);
        VIEWS_WITH_IDS.put(R.id.sp_btn_top, 27);
        VIEWS_WITH_IDS.put(R.id.button_next, 28);
    }

    public CalorieCalculateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, INCLUDES, VIEWS_WITH_IDS));
    }

    private CalorieCalculateBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Base arguments come from scattered slots in the base constructor's order, e.g.
        // barPointFour from slot 23 and barPointOne from slot 20, so a misordered slot would give
        // a field the wrong view.
        super(bindingComponent, root, (View) views[23], (View) views[20], (View) views[22], (View) views[21],
                (TextView) views[28], (View) views[19], (AppCompatTextView) views[2],
                (AppCompatImageView) views[4], (AppCompatImageView) views[5], (AppCompatTextView) views[10],
                (AppCompatTextView) views[11], (AppCompatSeekBar) views[24], (AppCompatTextView) views[8],
                (AppCompatTextView) views[9], (View) views[18], (HorizontalProgressBinding) views[1],
                (View) views[17]);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[7];
        AppCompatTextView appCompatTextView6 = (AppCompatTextView) views[25];
        Space space = (Space) views[27];
        Space space2 = (Space) views[3];
        Space space3 = (Space) views[6];
        AppCompatTextView appCompatTextView7 = (AppCompatTextView) views[13];
        AppCompatTextView appCompatTextView8 = (AppCompatTextView) views[14];
        AppCompatTextView appCompatTextView9 = (AppCompatTextView) views[12];
        AppCompatTextView appCompatTextView10 = (AppCompatTextView) views[15];
        Space space4 = (Space) views[16];
        AppCompatTextView appCompatTextView11 = (AppCompatTextView) views[26];
        ((ConstraintLayout) views[0]).setTag(null);
        // Attaching topLayout as a contained binding routes its rebind requests through this
        // binding.
        if (topLayout != null) {
            setContainedBinding(topLayout);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions here, a pass only clears the flags and then runs the top
            // layout's pending bindings.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.topLayout);
    }

    @Override
    public final boolean hasPendingBindings() {
        // True when this binding is dirty, otherwise whatever topLayout reports.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, dropping bit 1, then invalidates topLayout so both rebind in the next
            // pass.
            this.mDirtyFlags = 2;
        }
        this.topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is topLayout; any other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeTopLayout((HorizontalProgressBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTopLayout(HorizontalProgressBinding topLayout, int fieldId) {
        // Only fieldId 0 sets bit 1; other ids return false. The bit is cleared by the next pass
        // but causes no writes of its own.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Gives topLayout the same owner so it observes under this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.topLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
