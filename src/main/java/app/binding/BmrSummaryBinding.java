/*
 * Binds a fourteen-slot BMR summary layout that has no binding expressions, so the constructor
 * maps the view tree once and the dirty flag afterwards only records whether a rebind is still
 * owed. mapBindings fills the views array, invalidateAll marks it dirty and schedules a rebind,
 * and executeBindings merely clears the flag because there is nothing to write to the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CircleProgressView;

public final class BmrSummaryBinding extends GuideBmrBinding {
    /**
     * Maps each layout id to its slot in the array mapBindings returns; slot 0 is the root, so the
     * slots here run 1 to 13 and the size passed below is 14.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        VIEWS_WITH_IDS.put(R.id.bmr_des_tv, 1);
        VIEWS_WITH_IDS.put(R.id.bmrProgressView, 2);
        VIEWS_WITH_IDS.put(R.id.bmr_count_tv, 3);
        VIEWS_WITH_IDS.put(R.id.bmr_iv, 4);
        VIEWS_WITH_IDS.put(R.id.bmr_kcal_tv, 5);
        VIEWS_WITH_IDS.put(R.id.ll_set_percent, 6);
        VIEWS_WITH_IDS.put(R.id.middle_bmi_tip_tv, 7);
        VIEWS_WITH_IDS.put(R.id.body_fat_set_tv, 8);
        VIEWS_WITH_IDS.put(R.id.summary_info_bg, 9);
        VIEWS_WITH_IDS.put(R.id.fat_title_tv, 10);
        VIEWS_WITH_IDS.put(R.id.fat_tv, 11);
        VIEWS_WITH_IDS.put(R.id.fat_iv, 12);
        VIEWS_WITH_IDS.put(R.id.sp_bottom, 13);
    }

    public BmrSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEWS_WITH_IDS));
    }

    private BmrSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root);
        TextView textView = (TextView) views[3];
        TextView textView2 = (TextView) views[1];
        ImageView imageView = (ImageView) views[4];
        TextView textView3 = (TextView) views[5];
        CircleProgressView circleProgressView = (CircleProgressView) views[2];
        TextView textView4 = (TextView) views[8];
        ImageView imageView2 = (ImageView) views[12];
        TextView textView5 = (TextView) views[10];
        TextView textView6 = (TextView) views[11];
        LinearLayout linearLayout = (LinearLayout) views[6];
        TextView textView7 = (TextView) views[7];
        Space space = (Space) views[13];
        LinearLayout linearLayout2 = (LinearLayout) views[9];
        ((ConstraintLayout) views[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Forces one rebind after construction; here that pass only clears the flag again.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
