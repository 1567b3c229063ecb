/*
 * Works as a Float callback: compares a target weight with a fixed start weight, checks the change
 * against the profile's goal type, and passes the flag and both raw weights to onResult.
 */
package app.prefs

import app.model.ui.GoalType
import app.model.ui.UnitSystem2
import app.util2.TextViewUtils
import app.util2.WeightUnits

class WeightDeltaCalculator(
    private val profile: UserPrefs,
    private val startWeight: Float,
    private val onResult: (Boolean, Float, Float) -> Unit
) : (Float) -> Unit {

    override fun invoke(targetWeight: Float) {
        val metric = profile.getUnitSystem() == UnitSystem2.METRIC
        // Both weights pass through formatOneDecimal and back to Float, so the delta is taken
        // between the formatted values.
        val formattedTarget = TextViewUtils.formatOneDecimal(targetWeight).toFloat()
        val formattedStart = TextViewUtils.formatOneDecimal(startWeight).toFloat()
        var delta = formattedTarget - formattedStart
        if (!metric) {
            val targetLb = TextViewUtils.formatOneDecimal(
                if (targetWeight >= 250f) 551.1f else WeightUnits.kgToPounds(0, targetWeight.toDouble()).toFloat()
            ).toFloat()
            val startLb = TextViewUtils.formatOneDecimal(
                if (startWeight >= 250f) 551.1f else WeightUnits.kgToPounds(0, startWeight.toDouble()).toFloat()
            ).toFloat()
            val lbDelta = targetLb - startLb
            // For non-metric users, the smaller of the kilogram and pound deltas is kept.
            if (delta > lbDelta) delta = lbDelta
        }
        // The flag is true when the delta does not match the direction of the goal
        onResult(
            !when (profile.getGoalType()) {
                GoalType.GAIN, GoalType.GAIN_SLOW -> delta > 0f
                GoalType.LOSE -> delta < 0f
                // Maintain goals need a delta of exactly 0f. A delta of -5 under GAIN yields false
                // here, hence a true flag, and unlisted goal types always yield a false flag.
                GoalType.MAINTAIN, GoalType.MAINTAIN_SLOW -> delta == 0f
                else -> true
            },
            targetWeight,
            startWeight
        )
    }
}
