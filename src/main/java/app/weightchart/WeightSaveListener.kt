/*
 * Receives value changes from CalorieDoublePickerDialog and writes the weight, with its unit's
 * numeric value, to app settings on each change.
 */
package app.weightchart

import app.dialogs.CalorieDoublePickerDialog
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity

class WeightSaveListener : CalorieDoublePickerDialog.ChangeCallback {
    final val activity: DailyWeightSettingActivity

    constructor(activity: DailyWeightSettingActivity) : super() {
        this.activity = activity
    }

    override fun onValueChanged(p1: Float, p2: UnitSystem2) {
        // The unit is stored as p2.value, its number, not as the UnitSystem2 object.
        AppSettings.getInstance(activity).setWeight(p1, p2.value)
    }
}
