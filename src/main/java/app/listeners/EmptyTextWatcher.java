/*
 * Text watcher for the food detail screen. Only onTextChanged has a body: it reads the activity's
 * view model and binding, and holds a branch that sets the binding's search input to null text.
 * The before and after callbacks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import app.binding.FoodDiaryBinding2;
import app.diary.FoodDetailViewModel;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodDetailActivity;

public final class EmptyTextWatcher implements TextWatcher {
    public final FoodDetailActivity activity;

    public EmptyTextWatcher(FoodDetailActivity foodDetailActivity) {
        this.activity = foodDetailActivity;
    }

    /**
     * No work happens after the change; all handling is in onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    /**
     * Nothing is recorded before the change.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        FoodDetailActivity foodDetailActivity = this.activity;
        FoodDetailViewModel foodDetailViewModel = (FoodDetailViewModel) foodDetailActivity.viewModel;
        // TextUtils.isEmpty(null) is always true, so the input is not cleared here.
        if (!TextUtils.isEmpty(null)) {
            FoodDiaryBinding2 foodDetailBinding2 = (FoodDiaryBinding2) foodDetailActivity.binding;
            // A null binding or a missing searchInput ends the method without changing any view.
            TextView textView = foodDetailBinding2 != null ? foodDetailBinding2.searchInput : null;
            if (textView == null) {
                return;
            }
            // A TextView given null text shows it as empty.
            textView.setText((CharSequence) null);
        }
    }
}
