/*
 * Opens a weight picker in the stored weight unit, starting at the given value and passing an
 * extra string resource. WeightUnitSaver receives the chosen value and stores it as the initial
 * weight and unit.
 */
package app.weightchart

import app.dialogs.CalorieDoublePickerDialog2
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity

class WeightInputDialogLauncher(val activity: DailyWeightSettingActivity) : Function1<Float, Unit> {
    override fun invoke(p1: Float) {
        // One AppSettings instance supplies the unit and is also handed to the saver, so both work
        // with the same settings object.
        val settings = AppSettings.getInstance(activity)
        val dialog = CalorieDoublePickerDialog2.create(
            settings.weightUnit,
            p1,
            WeightUnitSaver(settings),
            activity.getString(2131821993)
        )
        dialog.show(activity.supportFragmentManager)
    }
}
