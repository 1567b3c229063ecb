/*
 * Callback for a unit-system choice on the target-weight screen that stores the chosen unit in app
 * settings, but only when it differs from the activity's goalType.
 */
package app.calculate.listener

import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.TargetWeightSetActivity

class TargetWeightSetChangeClick(private val activity: TargetWeightSetActivity) : Function1<UnitSystem2, Unit> {

    override fun invoke(unit: UnitSystem2) {
        activity.apply {
            if (goalType != unit) {
                AppSettings.from(this).unitSystem = unit
            }
        }

}
}
