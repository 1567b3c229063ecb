/*
 * Opens a weight picker dialog in the user's weight unit. It starts at the given value, or at the
 * repository's default goal weight when that value is null, and hands the chosen value to
 * WeightDialogSaver.
 */
package app.weightchart

import app.dialogs.CalorieDoublePickerDialog2
import app.prefs.AppSettings
import app.prefs.WeightRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity

class WeightDialogLauncher(
    val activity: DailyWeightSettingActivity
) : Function1<Float?, Unit> {
    override fun invoke(p1: Float?) {
        val dialog = CalorieDoublePickerDialog2.create(
            AppSettings.getInstance(activity).weightUnit,
            p1 ?: WeightRepository.getInstance(activity).getDefaultGoalWeight(),
            WeightDialogSaver(activity),
            null
        )
        dialog.show(activity.supportFragmentManager)
    }
}
