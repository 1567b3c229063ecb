/*
 * Handles a value picked in the goal dialog of CalorieBudgetEditActivity. It stores the value as
 * the budget in the activity's view model settings, reloads the data and logs the value.
 */
package app.budget;

import app.dialogs.DoublePickerDialog;
import app.log.LogUtilsKt;
import app.prefs.AppSettings;
import strings.StringDecoder;
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetEditActivity;
import ui.DashboardViewModel;

public final class BudgetSliderListener implements DoublePickerDialog.OnGoalSelectedListener {
    public final CalorieBudgetEditActivity activity;

    @Override
    public final void onGoalSelected(float f) {
        DashboardViewModel dashboardViewModel = this.activity.viewModel;
        // The view model may be unset. In that case the budget is neither stored nor reloaded, but
        // the value is still logged.
        if (dashboardViewModel != null) {
            AppSettings.Companion companion = AppSettings.Companion;
            // The budget is written before loadData runs, so a reload that reads settings sees the
            // new value.
            dashboardViewModel.getSettings().updateBudget(f, true);
            dashboardViewModel.loadData(true);
        }
        LogUtilsKt.logCommon(StringDecoder.decode("", "") + f);
    }

    public BudgetSliderListener(CalorieBudgetEditActivity calorieBudgetEditActivity) {
         this.activity = calorieBudgetEditActivity;
    }
}
