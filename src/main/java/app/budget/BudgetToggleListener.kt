/*
 * Maps a toggle value onto the sex setting and reloads the view model's data.
 */
package app.budget

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetEditActivity

class BudgetToggleListener(private val activity: CalorieBudgetEditActivity) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val dashboardViewModel = activity.viewModel
        if (dashboardViewModel != null) {
            // Only 0 stays 0; every other value, such as 2 or -1, is stored as 1.
            val budgetMode = if (value == 0) 0 else 1
            val settings = dashboardViewModel.settings
            settings.setSex(budgetMode, true)
            dashboardViewModel.loadData(true)
        }
    }
}
