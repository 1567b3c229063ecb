/*
 * Receives a weight picked in CalorieDoublePickerDialog2, saves it with its unit through
 * WeightRepository, then refreshes the daily weight screen with no specific date.
 */
package app.weightchart

import app.dialogs.CalorieDoublePickerDialog2
import app.model.ui.UnitSystem
import app.prefs.WeightRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity

internal class WeightSelectionListener(
    private val activity: DailyWeightActivity
) : CalorieDoublePickerDialog2.OnCalorieSelectedListener {

    override fun onSelected(weightKg: Float, unitSystem: UnitSystem) {
        // The unit passed on is rebuilt from its code by UnitSystem.fromCode.
        WeightRepository.getInstance(activity).saveWeightSettings(weightKg, UnitSystem.fromCode(unitSystem.code), true)
        activity.refreshWeight(null)
    }
}
