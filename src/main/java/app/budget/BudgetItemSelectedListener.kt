/*
 * Handles a pick in the calorie-goal list. A position inside the view model's presets saves that
 * preset as the diet type and reloads; the dialog is dismissed in every case, including when there
 * is no view model or the position is out of range.
 */
package app.budget

import android.view.View
import app.dialogs.CalorieGoalListDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetEditActivity

class BudgetItemSelectedListener(
    private val activity: CalorieBudgetEditActivity,
    private val budgetPicker: CalorieGoalListDialog,
) : (View, Int, String?) -> Unit {
    override fun invoke(view: View, position: Int, selectedItem: String?) {
        val viewModel = activity.viewModel
        if (viewModel != null) {
            val presets = viewModel.presets
            if (position in presets.indices) {
                val presetValue = presets.get(position)
                val settings = viewModel.settings
                settings.saveDietType(presetValue)
                viewModel.loadData(true)
            }
        }
        budgetPicker.dismissSafely()
    }
}
