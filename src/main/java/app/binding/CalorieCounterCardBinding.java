/*
 * Binds a calorie and macronutrient progress card. It takes views from the inflated layout, tracks
 * a CalorieSummaryViewModel and its LiveData of ProgressInfo, and copies that object's fields into
 * text views and progress bars. setVariable and onFieldChange only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, registers
 * the LiveData again and writes every field to its view. The constructor ends with invalidateAll
 * so that the first pass runs with the full flag set.
 */
package app.binding;

import android.content.res.Resources;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.card.MaterialCardView;

import adapters.TextBindingAdapter;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BindingAdaptersKt;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalCounterProgressBar;
import app.config.ProgressInfo;
import app.calorie.summary.CalorieSummaryViewModel;

public final class CalorieCounterCardBinding
        extends CalorieProgressBinding {
    /**
     * Maps layout ids to slots 15 to 20 of the array that mapBindings fills. Slots 0 to 14 are
     * found through binding tags, which the private constructor clears with setTag(null).
     */
    public static final SparseIntArray sViewsWithIds
            = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.item_calorie_counter_card, 15);
        sViewsWithIds.put(R.id.carbs_protein_fat_layout, 16);
        sViewsWithIds.put(R.id.carbs_tv, 17);
        sViewsWithIds.put(R.id.protein_tv, 18);
        sViewsWithIds.put(R.id.fat_tv, 19);
        sViewsWithIds.put(R.id.fat_progress_layout, 20);
    }

    public final TextView tvCaloriesConsumed;
    public final TextView tvCaloriesGoal;

    public CalorieCounterCardBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // 21 is the size of the bindings array, one slot for each mapped view from 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private CalorieCounterCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass by slot index, so this argument order must match the
        // CalorieProgressBinding constructor parameters. For example, slot 15, the card found by
        // id, is the eighth argument. Slots 3 and 4 are kept only by this class.
        super(bindingComponent, root,
                (CalCounterProgressBar) bindings[10],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[1],
                (CalCounterProgressBar) bindings[14],
                (TextView) bindings[13],
                (TextView) bindings[12],
                (MaterialCardView) bindings[15],
                (TextView) bindings[2],
                (CalCounterProgressBar) bindings[5],
                (CalCounterProgressBar) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[8]);
        this.carbsProgressBar.setTag(null);
        this.tvCarbsInfo.setTag(null);
        this.tvCarbsValue.setTag(null);
        this.tvCaloriesValue.setTag(null);
        this.fatProgressBar.setTag(null);
        this.tvFatInfo.setTag(null);
        this.tvFatValue.setTag(null);
        this.tvCaloriesInfo.setTag(null);
        this.caloriesProgressBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvCaloriesConsumed = (TextView) bindings[3];
        this.tvCaloriesConsumed.setTag(null);
        this.tvCaloriesGoal = (TextView) bindings[4];
        this.tvCaloriesGoal.setTag(null);
        this.proteinProgressBar.setTag(null);
        this.tvProteinInfo.setTag(null);
        this.tvProteinValue.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so that code holding only the
        // root view can get the binding back.
        root.setTag(R.id.dataBinding, this);
        // Sets the full flag so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all-views bit. The 0x7 mask in executeBindings covers this bit, 0x1 (the
            // LiveData changed) and 0x2 (the view model was replaced).
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, meaning a rebind was requested and executeBindings has
            // not yet used it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 is the view model variable. Any other id returns false, which tells the caller
        // that this layout has no such variable.
        if (14 == variableId) {
            this.viewModel = (CalorieSummaryViewModel) variable;
            synchronized (this) {
                // Only marks the model as replaced. Observation moves to the new model's LiveData
                // in the next executeBindings, not here.
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the progressInfo LiveData that executeBindings registers under slot 0.
        // No other local id is registered, so any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressInfo((MutableLiveData<ProgressInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelProgressInfo(MutableLiveData<ProgressInfo> viewModelProgressInfo, int fieldId) {
        // Field id 0 is a change of the whole value. Returning true makes the base class schedule
        // a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under one lock, so a bit set while the rest of this
        // method runs stays in place for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CalorieSummaryViewModel viewModel = this.viewModel;
        String caloriesValue = null;
        String caloriesInfo = null;
        String caloriesConsumedText = null;
        float caloriesProgress = 0.0F;
        String caloriesGoal = null;
        float carbsProgress = 0.0F;
        SpannableString carbsValue = null;
        String carbsInfo = null;
        float proteinProgress = 0.0F;
        SpannableString proteinValue = null;
        String proteinInfo = null;
        float fatProgress = 0.0F;
        SpannableString fatValue = null;
        String fatInfo = null;

        // Each of the three dirty bits leads to the same full recompute, so any change refreshes
        // every view.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<ProgressInfo> viewModelProgressInfo = null;
            if (viewModel != null) {
                viewModelProgressInfo = viewModel.progressInfo;
            }
            // Registers slot 0 again on each pass, so replacing the view model moves the observer
            // to the new LiveData. A null value drops the registration.
            updateLiveDataRegistration(0, viewModelProgressInfo);
            ProgressInfo viewModelProgressInfoValue = null;
            if (viewModelProgressInfo != null) {
                viewModelProgressInfoValue = viewModelProgressInfo.getValue();
            }
            // With no model, or no value yet, texts stay null, progress values stay 0.0 and the
            // consumed count stays 0. The views are reset, not left showing old data.
            int caloriesConsumed = 0;
            if (viewModelProgressInfoValue != null) {
                caloriesGoal = viewModelProgressInfoValue.caloriesGoal;
                caloriesProgress = viewModelProgressInfoValue.caloriesProgress;
                proteinInfo = viewModelProgressInfoValue.proteinInfo;
                fatInfo = viewModelProgressInfoValue.fatInfo;
                carbsValue = viewModelProgressInfoValue.carbsValue;
                carbsInfo = viewModelProgressInfoValue.carbsInfo;
                proteinProgress = viewModelProgressInfoValue.proteinProgress;
                fatProgress = viewModelProgressInfoValue.fatProgress;
                caloriesInfo = viewModelProgressInfoValue.caloriesInfo;
                carbsProgress = viewModelProgressInfoValue.carbsProgress;
                caloriesConsumed = viewModelProgressInfoValue.caloriesConsumed;
                proteinValue = viewModelProgressInfoValue.proteinValue;
                caloriesValue = viewModelProgressInfoValue.caloriesValue;
                fatValue = viewModelProgressInfoValue.fatValue;
            }
            Resources resources = this.tvCaloriesConsumed.getResources();
            // Formats the consumed count into a string resource taken from the view's own
            // resources. When no value is present, 0 is formatted.
            caloriesConsumedText = resources.getString(2131820835, Integer.valueOf(caloriesConsumed));
        }
        // Uses the same mask as the compute block, so all values are read before any view is
        // touched.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdaptersKt.setProgressValue(this.carbsProgressBar, carbsProgress);
            TextBindingAdapter.setText(this.tvCarbsInfo, carbsInfo);
            TextBindingAdapter.setText(this.tvCarbsValue, carbsValue);
            TextBindingAdapter.setText(this.tvCaloriesValue, caloriesValue);
            BindingAdaptersKt.setProgressValue(this.fatProgressBar, fatProgress);
            TextBindingAdapter.setText(this.tvFatInfo, fatInfo);
            TextBindingAdapter.setText(this.tvFatValue, fatValue);
            TextBindingAdapter.setText(this.tvCaloriesInfo, caloriesInfo);
            BindingAdaptersKt.setProgressValue(this.caloriesProgressBar, caloriesProgress);
            TextBindingAdapter.setText(this.tvCaloriesConsumed, caloriesConsumedText);
            TextBindingAdapter.setText(this.tvCaloriesGoal, caloriesGoal);
            BindingAdaptersKt.setProgressValue(this.proteinProgressBar, proteinProgress);
            TextBindingAdapter.setText(this.tvProteinInfo, proteinInfo);
            TextBindingAdapter.setText(this.tvProteinValue, proteinValue);
        }
    }

    /**
     * Starts with every bit set, until invalidateAll in the constructor narrows it to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
