/*
 * Maps a picked index to the stored unit system: 0 writes IMPERIAL to AppSettings, and every other
 * value, negatives included, writes METRIC.
 */
package app.weightchart

import app.model.ui.UnitSystem
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity

internal class SexSelectionHandler(
    private val activity: DailyWeightActivity
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        val a = activity
        if (value == 0) {
            AppSettings.getInstance(a).unitSystem = UnitSystem.IMPERIAL
        } else {
            AppSettings.getInstance(a).unitSystem = UnitSystem.METRIC
        }
    }
}
