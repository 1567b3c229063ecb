/*
 * Keeps the weight screen's stored weight in the unit system saved in settings, then refreshes the
 * unit display and BMI. On the first call, while the stored weight is 0, the incoming value
 * becomes the initial weight, converted to pounds when the setting is imperial. Later calls ignore
 * the incoming value and only convert the stored weight when the saved unit differs from the unit
 * held in the activity's gender field.
 */
package app.calculate.listener

import app.model.ui.UnitSystem
import app.prefs.AppSettings
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.WeightSetActivity

class WeightChangeListener(private val activity: WeightSetActivity) : (Number) -> Unit {

    override fun invoke(weight: Number) {
        var weightValue = weight.toFloat()

        val unit = AppSettings.from(activity).unitSystem
        val isMetricUnit = unit == UnitSystem.METRIC
        val needInit = activity.weight == 0f
        if (needInit) {
            if (isMetricUnit) {
                // kg
            } else {
                // lb
                if (weightValue >= 250) {
                    weightValue = 551.1f
                } else {
                    weightValue = WeightUnits.kgToPounds(0, weightValue.toDouble()).toFloat()
                }
            }

            activity.weight = weightValue
            activity.gender = unit
        }

        if (activity.gender != unit) {
            activity.gender = unit

            if (isMetricUnit) {
                // change from "lb" to "kg"
                if (activity.weight >= 551.1f) {
                    activity.weight = 250f
                } else {
                    activity.weight = WeightUnits.poundsToKg(0, activity.weight.toDouble()).toFloat()
                }
            } else {
                // change from "kg" to "lb"
                if (activity.weight >= 250f) {
                    activity.weight = 551.1f
                } else {
                    activity.weight = WeightUnits.kgToPounds(0, activity.weight.toDouble()).toFloat()
                }
            }
        }

        // Runs on every call after any conversion, so the display uses the final unit before the
        // BMI is recomputed.
        activity.applyUnit(activity.gender)

        activity.updateBmi()
    }
}
