/*
 * Picker callback that stores the chosen number and its unit system's id through setHeight on the
 * app-wide settings, then reloads the view model; with no view model the value is discarded.
 */
package app.budget

import app.prefs.AppSettings
import app.dialogs.CalorieDoublePickerDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetEditActivity
import app.model.ui.UnitSystem2

class WeightSelectionListener(private val activity: CalorieBudgetEditActivity) : CalorieDoublePickerDialog.ChangeCallback {
    override fun onValueChanged(weight: Float, system: UnitSystem2) {
        val viewModel = activity.viewModel
        if (viewModel != null) {
            val app = BaseViewModel.getApp()
            val settings = AppSettings.get(app)
            settings.setHeight(weight, system.unitId)
            viewModel.loadData(true)
        }
    }
}
