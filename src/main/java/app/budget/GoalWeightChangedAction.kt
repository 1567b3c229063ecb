/*
 * Opens the double-value picker in the stored weight unit, seeded with the given weight, and
 * routes the pick to GoalSelectionListener.
 */
package app.budget

import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.dialogs.CalorieDoublePickerDialog2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetEditActivity

class GoalWeightChangedAction(
    private val activity: CalorieBudgetEditActivity,
) : (Float?) -> Unit {
    override fun invoke(weight: Float?) {
        val settings = AppSettings.get(activity)
        val dialogObj = CalorieDoublePickerDialog2.DialogFactory.create(
                settings.getWeightUnit(),
                weight ?: settings.getCurrentWeight(true),
                GoalSelectionListener(activity),
                null)
        val fm = activity.supportFragmentManager
        dialogObj.show(fm)
    }
}
