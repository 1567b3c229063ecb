/*
 * Binds the calorie detail layout. Two static tables give every view and included layout a slot in
 * the array that mapBindings fills, and the constructor hands those slots to the base class
 * fields. executeBindings reads the view model's four LiveData values, observes them, writes the
 * three texts, and feeds the combined list to the adapter. A single dirty flag stands for every
 * field, so any change redoes the whole bind.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import adapters.TextBindingAdapter;
import app.binding.IconTextBinding;
import app.binding.TextInputBinding;
import app.velsavan.FoodEntryList;
import databinding.ActivityCaloritesDetailBinding;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import ui.DiaryViewModel;

/**
 * activity_calorites_detail: its views by id, the header bar and the bottom button as included bindings; the
 * rows adapter (variable 15) shows the view model's (29) day list, and the eaten, burned and remaining figures.
 */
public final class CaloriesDetailBinding extends ActivityCaloritesDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 19 slots in all: 0 is the root, 1 and 2 are the includes, and 3 to 18 are the views with
        // ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Both layouts are included under the view in slot 0. The top bar fills slot 1 and the
        // float button fills slot 2, which matches the IconTextBinding and TextInputBinding casts
        // below.
        sIncludes.setIncludes(0, new String[]{"left_x_top_bar", "layout_calorie_bottom_float_btn"},
                new int[]{1, 2}, new int[]{R.layout.left_x_top_bar, R.layout.layout_calorie_bottom_float_btn});
        // Each entry maps a view id to the slot where mapBindings stores the view it finds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cd_eat_burn_swipe_layout, 3);
        sViewsWithIds.put(R.id.cd_ad_container, 4);
        sViewsWithIds.put(R.id.cd_budget_button, 5);
        sViewsWithIds.put(R.id.cd_chip_layout, 6);
        sViewsWithIds.put(R.id.cd_content_layout, 7);
        sViewsWithIds.put(R.id.cd_first_caption_text, 8);
        sViewsWithIds.put(R.id.cd_first_hint_text, 9);
        sViewsWithIds.put(R.id.cd_first_value_text, 10);
        sViewsWithIds.put(R.id.cd_second_caption_text, 11);
        sViewsWithIds.put(R.id.cd_second_hint_text, 12);
        sViewsWithIds.put(R.id.cd_second_value_text, 13);
        sViewsWithIds.put(R.id.cd_goal_text, 14);
        sViewsWithIds.put(R.id.cd_profile_icon, 15);
        sViewsWithIds.put(R.id.cd_remaining_text, 16);
        sViewsWithIds.put(R.id.cd_result_list, 17);
        sViewsWithIds.put(R.id.cd_summary_layout, 18);
    }

    /**
     * Any nonzero value means a bind is pending. After this line the code only ever stores 1 or 0,
     * so this is one flag for the whole binding, not one bit per field.
     */
    private long mDirtyFlags = -1;
    private FoodEntryList mAdapter;
    private DiaryViewModel mViewModel;

    public CaloriesDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private CaloriesDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the base constructor's order: 4 to 14, then the includes 1 and
        // 2, then 15 to 18, and the swipe layout (slot 3) last.
        super(bindingComponent, root, (FrameLayout) bindings[4], (AppCompatTextView) bindings[5],
                (LinearLayout) bindings[6], (ConstraintLayout) bindings[7], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14],
                (IconTextBinding) bindings[1], (TextInputBinding) bindings[2], (AppCompatImageView) bindings[15],
                (AppCompatTextView) bindings[16], (RecyclerView) bindings[17], (ConstraintLayout) bindings[18],
                (SwipeLayout) bindings[3]);
        // Links each included binding to this one, so its rebinds run as part of this binding's.
        if (headerCard != null) setContainedBinding(headerCard);
        if (navigationBar != null) setContainedBinding(navigationBar);
        ((FrameLayout) bindings[0]).setTag(null);
        // This tag is what lets the root view lead back to its binding.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the values are read. A change that arrives during this
            // pass sets it again and causes another pass.
            mDirtyFlags = 0;
        }
        DiaryViewModel vm = mViewModel;
        if (vm != null) {
            // Observes the four LiveData under local ids 0 to 3. A change to any of them reaches
            // onFieldChange.
            updateLiveDataRegistration(0, vm.getCombinedItems());
            updateLiveDataRegistration(1, vm.getIntakeText());
            updateLiveDataRegistration(2, vm.getBurnedText());
            updateLiveDataRegistration(3, vm.getRemainingCalories());
            TextBindingAdapter.setText(firstValueText, vm.getIntakeText().getValue());
            TextBindingAdapter.setText(secondValueText, vm.getBurnedText().getValue());
            TextBindingAdapter.setText(remainingText, vm.getRemainingCalories().getValue());
        }
        // The adapter is only set when it differs, so a rebind never hands the list the same
        // adapter again.
        if (mAdapter != null) {
            if (resultList.getAdapter() != mAdapter) resultList.setAdapter(mAdapter);
            if (vm != null) {
                // The items are replaced and fully redrawn on every pass. For example, a new
                // burned text alone still resets the list, since the one flag cannot tell which
                // field changed.
                mAdapter.setItems(vm.getCombinedItems().getValue());
                mAdapter.notifyDataSetChanged();
            }
        }
        if (headerCard != null) executeBindingsOn(headerCard);
        if (navigationBar != null) executeBindingsOn(navigationBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending is reported if this binding's flag is set or if either include has work
            // left.
            if (mDirtyFlags != 0) return true;
        }
        return (headerCard != null && headerCard.hasPendingBindings())
                || (navigationBar != null && navigationBar.hasPendingBindings());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        if (headerCard != null) headerCard.invalidateAll();
        if (navigationBar != null) navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any of the four observed fields marks the whole binding dirty. Returning true asks the
        // framework to schedule a rebind.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 15 (adapter) and 29 (view model) are accepted. Any other id returns false and
        // changes nothing. An object of the wrong type fails at the cast.
        if (variableId == 15) {
            mAdapter = (FoodEntryList) variable;
        } else if (variableId == 29) {
            mViewModel = (DiaryViewModel) variable;
        } else {
            return false;
        }
        // Storing either variable marks the binding dirty and schedules a bind that uses it.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
        return true;
    }
}
