/*
 * Sets up a calorie budget screen backed by FastingStartViewModel. Once the binding is ready, it
 * attaches click listeners to a header icon and a toolbar container.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories;

import android.view.View;

import app.binding.SelectionBinding;
import app.binding.EmptyStateBinding;
import app.binding.IconTextBinding;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity;

import app.clicks.ActionClickListener;

import app.click.ClickDispatcher2;

import ui.FastingStartViewModel;

public final class CalorieBudgetActivity extends BaseActivity<FastingStartViewModel, SelectionBinding> {
    public static final int DEFAULT_CODE = 0;

    @Override
    public final void onBound() {
        IconTextBinding iconTextBinding;
        View iconCalorieBack;
        EmptyStateBinding titleBinding2;
        View ivCalorieBack;
        SelectionBinding binding = this.binding;
        // Both listeners receive this activity and the code 22. They are different dispatcher
        // classes, so each one decides what 22 does.
        if (!(binding == null || (iconTextBinding = binding.includedHeader) == null || (iconCalorieBack = iconTextBinding.icon) == null)) {
            iconCalorieBack.setOnClickListener(new ClickDispatcher2(this, 22));
        }
        SelectionBinding binding2 = this.binding;
        // Each link from binding to included layout to view is null-checked, so a layout missing
        // either view just gets no listener there.
        if (!(binding2 == null || (titleBinding2 = binding2.includedToolbar) == null || (ivCalorieBack = titleBinding2.container) == null)) {
            ivCalorieBack.setOnClickListener(new ActionClickListener(this, 22));
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_calorie_budget;
    }

    @Override
    public final Class<FastingStartViewModel> getViewModelClass() {
        return FastingStartViewModel.class;
    }
}
