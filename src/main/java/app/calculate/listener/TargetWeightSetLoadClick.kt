/*
 * Callback that loads a weight into the target-weight activity and keeps inputWeight in the
 * current unit system. It then redraws the views and chains a further weight read whose result
 * goes to TargetWeightSetFinishClick.
 */
package app.calculate.listener

import android.view.View
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.TargetWeightSetActivity

class TargetWeightSetLoadClick(private val activity: TargetWeightSetActivity) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        activity.apply {
            val unitSystem = AppSettings.from(this).unitSystem

            // An inputWeight of 0 counts as not yet loaded. After seeding, goalType matches the
            // unit system, so the conversion below is skipped.
            if (inputWeight == 0f) {
                inputWeight = value
                goalType = unitSystem
            }

            if (goalType.indicatorCode != unitSystem.indicatorCode) {
                goalType = unitSystem
                // A switch to imperial converts the held value to pounds, and any other switch
                // converts it to kilograms, so the number follows the new unit.
                inputWeight = if (unitSystem.indicatorCode == UnitSystem2.IMPERIAL.indicatorCode) {
                    WeightUnits.kgToPounds(UnitSystem2.METRIC.indicatorCode, inputWeight.toDouble()).toFloat()
                } else {
                    WeightUnits.poundsToKg(UnitSystem2.METRIC.indicatorCode, inputWeight.toDouble()).toFloat()
                }
            }

            updateWeightViews(goalType)
            binding?.currentWeightLeftImg?.visibility = View.VISIBLE
            binding?.currentWeightRightImg?.visibility = View.VISIBLE
            AppSettings.from(this).readWeight(TargetWeightSetFinishClick(activity), true)
        }
    }
}
