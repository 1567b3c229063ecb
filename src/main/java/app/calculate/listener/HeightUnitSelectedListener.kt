/*
 * Saves the unit system picked on the height screen: a unit whose value is 0 selects metric and
 * any other value selects imperial.
 */
package app.calculate.listener

import app.model.ui.UnitSystem
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.HeightSetActivity

class HeightUnitSelectedListener(private val activity: HeightSetActivity) : (UnitSystem) -> Unit {

    override fun invoke(unit: UnitSystem) {
        if (unit.value == 0) {
            // The setting is written only when it differs from the activity's current unit, so
            // picking the active unit again writes nothing.
            if (activity.unit != UnitSystem.METRIC) {
                AppSettings.from(activity).unitSystem = UnitSystem.METRIC
            }
        } else {
            if (activity.unit != UnitSystem.IMPERIAL) {
                AppSettings.from(activity).unitSystem = UnitSystem.IMPERIAL
            }
        }
    }
}
