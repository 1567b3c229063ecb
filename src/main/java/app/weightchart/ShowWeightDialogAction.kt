/*
 * Opens the weight picker in the user's unit system, starting at the given weight or, when that is
 * null, at the repository's default goal weight; the chosen value goes to SaveWeightCallback.
 */
package app.weightchart

import app.dialogs.CalorieDoublePickerDialog2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import app.prefs.AppSettings
import app.prefs.WeightRepository

class ShowWeightDialogAction(private val activity: PersonalDataActivity) : (Float?) -> Unit {

    override fun invoke(weight: Float?) {
        CalorieDoublePickerDialog2.create(
            AppSettings.getInstance(activity).unitSystem,
            weight ?: WeightRepository.getInstance(activity).getDefaultGoalWeight(),
            SaveWeightCallback(activity)
        ).show(activity.supportFragmentManager)
    }
}
