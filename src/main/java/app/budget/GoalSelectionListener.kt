/*
 * Weight-picker callback that saves the chosen weight and unit system through the shared
 * WeightRepository, under the date stamp built from CalendarUtils.getCalendarOrNow with no time
 * given, with ReloadAction on the view model as the completion callback; without a view model
 * nothing is saved.
 */
package app.budget

import app.prefs.WeightRepository
import app.util2.CalendarUtils
import app.dialogs.CalorieDoublePickerDialog2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetEditActivity
import ui.ReloadAction
import app.model.ui.UnitSystem2

class GoalSelectionListener(private val activity: CalorieBudgetEditActivity) : CalorieDoublePickerDialog2.OnCalorieSelectedListener {
    override fun onSelected(weight: Float, system: UnitSystem2) {
        val viewModel = activity.viewModel
        if (viewModel != null) {
            val calendar = CalendarUtils.getCalendarOrNow(null, 3)
            val date = CalendarUtils.calendarToYyyymmdd(calendar)
            val app = BaseViewModel.getApp()
            val instance = WeightRepository.getInstance(app)
            instance.addOrUpdateUserWeight(date, weight, system, ReloadAction(viewModel))
        }
    }
}
