/*
 * Binds the calorie calculation screen: a root ConstraintLayout with two included layouts in slots
 * 1 and 2, plus 32 views captured by id in slots 3 to 34. The constructor hands the captured views
 * and included bindings to the superclass, then registers the includes as contained bindings.
 * invalidateAll sets bit 0x8 and invalidates both includes. executeBindings sets the included top
 * binding's text from a string resource when that bit is set, then runs both includes' bindings.
 * onFieldChange turns change notices from the includes into bits 0x1 and 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.lifecycle.LifecycleOwner;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CircleProgressView;
import strings.StringDecoder;

public final class CalorieCalculateBinding4 extends CalorieSummaryBinding {

    /**
     * Describes the layouts included in the root (index 0): the include tags at binding indexes 1
     * and 2 are inflated from the calorie top layout and the bottom float button layout; 35 is the
     * total slot count.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(35);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Names of the two include tags, paired in order with indexes {1, 2} and the layout ids
        // below.
        String[] layoutNames = {StringDecoder.decode("", ""),
                StringDecoder.decode("", "")};
        sIncludes.setIncludes(0, layoutNames, new int[]{1, 2}, new int[]{R.layout.layout_calorie_calculate_top,
                R.layout.layout_calorie_bottom_float_btn});
        // Views with ids but no expressions fill indexes 3 to 34, so together with the root and
        // the two includes every one of the 35 slots is assigned.
        sViewsWithIds = new SparseIntArray();
        // The scroll view id is referenced through another package's R class; the layout must use
        // that same id for the view to land in slot 3.
        sViewsWithIds.put(com.jeremyliao.liveeventbus.R.id.scrollView, 3);
        sViewsWithIds.put(R.id.bmr_des_tv, 4);
        sViewsWithIds.put(R.id.bmrProgressView, 5);
        sViewsWithIds.put(R.id.bmr_count_tv, 6);
        sViewsWithIds.put(R.id.bmr_kcal_tv, 7);
        sViewsWithIds.put(R.id.des_bg, 8);
        sViewsWithIds.put(R.id.space_content_1, 9);
        sViewsWithIds.put(R.id.middle_bmi_tip_tv, 10);
        sViewsWithIds.put(R.id.body_fat_set_view, 11);
        sViewsWithIds.put(R.id.body_fat_set_tv, 12);
        sViewsWithIds.put(R.id.space_content_2, 13);
        sViewsWithIds.put(R.id.space_content_3, 14);
        sViewsWithIds.put(R.id.cl_summary, 15);
        sViewsWithIds.put(R.id.summary_tv, 16);
        sViewsWithIds.put(R.id.space_content_4, 17);
        sViewsWithIds.put(R.id.gender_title_tv, 18);
        sViewsWithIds.put(R.id.gender_tv, 19);
        sViewsWithIds.put(R.id.divider_gender_view, 20);
        sViewsWithIds.put(R.id.height_title_tv, 21);
        sViewsWithIds.put(R.id.height_tv, 22);
        sViewsWithIds.put(R.id.divider_height_view, 23);
        sViewsWithIds.put(R.id.weight_title_tv, 24);
        sViewsWithIds.put(R.id.weight_tv, 25);
        sViewsWithIds.put(R.id.divider_weight_view, 26);
        sViewsWithIds.put(R.id.age_title_tv, 27);
        sViewsWithIds.put(R.id.age_tv, 28);
        sViewsWithIds.put(R.id.divider_age_view, 29);
        sViewsWithIds.put(R.id.fat_title_tv, 30);
        sViewsWithIds.put(R.id.fat_tv, 31);
        sViewsWithIds.put(R.id.fat_iv, 32);
        sViewsWithIds.put(R.id.space_content_5, 33);
        sViewsWithIds.put(R.id.space_content_6, 34);
    }

    /**
     * Starts with every bit set, so the binding is pending until the first executeBindings clears
     * it.
     */
    public long mDirtyFlags = -1L;
    public CalorieCalculateBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns an array of 35 entries indexed by the
        // tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private CalorieCalculateBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives its views in its own parameter order rather than slot order; for
        // example, slot 28 (age text) comes first and slot 16 (summary text) comes last.
        super(bindingComponent, root, (TextView) bindings[28], (TextView) bindings[6], (TextView) bindings[4], (CircleProgressView) bindings[5], (TextView) bindings[12], (LinearLayout) bindings[11],
                (View) bindings[8], (View) bindings[29], (View) bindings[20], (View) bindings[23], (View) bindings[26], (ImageView) bindings[32], (TextView) bindings[31],
                (TextView) bindings[19], (TextView) bindings[22], (TextInputBinding) bindings[2], (TextView) bindings[10], (NestedScrollView) bindings[3], (Space) bindings[9], (Space) bindings[13],
                (Space) bindings[14], (HorizontalProgressBinding) bindings[1], (TextView) bindings[25],
                (TextView) bindings[16]);
        TextView ageTitleTv = (TextView) bindings[27];
        TextView ageTv = (TextView) bindings[28];
        TextView bmrCountTv = (TextView) bindings[6];
        TextView bmrDesTv = (TextView) bindings[4];
        TextView bmrKcalTv = (TextView) bindings[7];
        CircleProgressView bmrProgressView = (CircleProgressView) bindings[5];
        TextView bodyFatSetTv = (TextView) bindings[12];
        LinearLayout bodyFatSetView = (LinearLayout) bindings[11];
        ConstraintLayout clSummary = (ConstraintLayout) bindings[15];
        View desBg = (View) bindings[8];
        View dividerAgeView = (View) bindings[29];
        View dividerGenderView = (View) bindings[20];
        View dividerHeightView = (View) bindings[23];
        View dividerWeightView = (View) bindings[26];
        ImageView fatIv = (ImageView) bindings[32];
        TextView fatTitleTv = (TextView) bindings[30];
        TextView fatTv = (TextView) bindings[31];
        TextView genderTitleTv = (TextView) bindings[18];
        TextView genderTv = (TextView) bindings[19];
        TextView heightTitleTv = (TextView) bindings[21];
        TextView heightTv = (TextView) bindings[22];
        TextInputBinding bottomBinding = (TextInputBinding) bindings[2];
        TextView middleBmiTipTv = (TextView) bindings[10];
        NestedScrollView scrollView = (NestedScrollView) bindings[3];
        Space spaceContent1 = (Space) bindings[9];
        Space spaceContent2 = (Space) bindings[13];
        Space spaceContent3 = (Space) bindings[14];
        Space spaceContent4 = (Space) bindings[17];
        Space spaceContent5 = (Space) bindings[33];
        Space spaceContent6 = (Space) bindings[34];
        TextView summaryTv = (TextView) bindings[16];
        HorizontalProgressBinding topBinding = (HorizontalProgressBinding) bindings[1];
        TextView weightTitleTv = (TextView) bindings[24];
        // includedBottom and includedTop are set by the superclass constructor above, so they can
        // be read here; each non-null include is registered as a contained binding of this one.
        ViewDataBinding bottom = includedBottom;
        if (bottom != null) {
            setContainedBinding(bottom);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding top = includedTop;
        if (top != null) {
            setContainedBinding(top);
        }
        // Tags the root so the library can look this binding up from the view.
        root.setTag(R.id.dataBinding, this);
        // Sets the initial dirty bit, invalidates both includes and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the flags under the lock, so bits set by other threads during
            // binding are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0x8 is set at construction and by invalidateAll, so the text is applied on the first
        // pass and after a full invalidation. It is not applied when an include only reports a
        // field change (bits 0x1 or 0x2).
        if ((dirtyFlags & 0x8L) != 0L) {
            this.includedTop.setText(getRoot().getResources().getString(2131821149));
        }
        // Both includes run their own pending bindings after this one, whether or not any bit here
        // was set.
        executeBindingsOn(includedTop);
        executeBindingsOn(includedBottom);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the includes too means a full rebind refreshes them as well as this layout.
        includedTop.invalidateAll();
        includedBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The binding is pending if its own flags are non-zero or if either include still has
        // pending work; its own lock is released before the includes are asked.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedTop.hasPendingBindings()) {
            return true;
        }
        if (includedBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 29 returns true, with the value cast to BaseViewModel, so a non-null
        // value of another type throws ClassCastException; any other id returns false.
        if (29 == variableId) {
            BaseViewModel viewModel = (BaseViewModel) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // Passes the same lifecycle owner on to both includes, so they observe with the same owner
        // as this binding.
        super.setLifecycleOwner(owner);
        includedTop.setLifecycleOwner(owner);
        includedBottom.setLifecycleOwner(owner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the include cast to TextInputBinding and local field 1 is the one cast
        // to HorizontalProgressBinding; any other id reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            HorizontalProgressBinding top = (HorizontalProgressBinding) object;
            return onChangeIncludedTop(fieldId);
        }
        TextInputBinding bottom = (TextInputBinding) object;
        // Only fieldId 0 counts for this include; it sets bit 0x1 and reports a change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onChangeIncludedTop(int fieldId) {
        // fieldId 0 on this include sets bit 0x2 and reports a change; other field ids report
        // none.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
