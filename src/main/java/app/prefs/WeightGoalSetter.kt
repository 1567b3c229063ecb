/*
 * Works out a target weight and passes it to callback. A given input is used as is, and a missing
 * one takes a default by gender. When useCustom is false and SettingsStore.fourthInt is non-zero,
 * the input is converted to pounds and the pound defaults apply.
 */
package app.prefs

import app.oldstore.SettingsStore
import app.util2.WeightUnits

class WeightGoalSetter(
    private val source: AppSettings,
    private val useCustom: Boolean,
    private val callback: (Float) -> Unit
) : (Float?) -> Unit {
    override fun invoke(input: Float?) {
        var targetValue: Float
        val unitType = SettingsStore.getInstance(source.context).fourthInt
        targetValue = if (useCustom) {
            // With useCustom set, fourthInt is ignored and no conversion happens. A null input
            // falls back to 75 for gender 1 and 65 otherwise.
            input ?: (if (source.getGender() == 1) 75.0f else 65.0f)
        } else if (unitType != 0) {
            // Convert from kg to pounds
            if (input != null) {
                // Inputs of 250 or more are capped at 551.1, so an input of 300 yields 551.1.
                if (input >= 250.0f) 551.1f else WeightUnits.kgToPounds(0, input.toDouble()).toFloat()
            } else {
                if (source.getGender() == 1) 165.4f else 143.3f
            }
        } else {
            input ?: (if (source.getGender() == 1) 75.0f else 65.0f)
        }
        callback(targetValue)
    }
}
