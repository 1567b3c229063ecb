/*
 * Rewrites the daily weight screen's weight label for a picked value, then asks AppSettings to
 * read the stored weight with a DailyWeightTextUpdater. The text joins the exercise_weight2 label,
 * a decoded separator and a unit-specific resource: daily_record_72 for IMPERIAL and
 * daily_record_74 for METRIC.
 */
package app.weightchart

import app.model.ui.UnitSystem
import app.prefs.AppSettings
import strings.StringDecoder
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity

internal class WeightInputHandler(
    private val activity: DailyWeightActivity,
    private val weight: Float?
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        val a = activity

        a.weightText.value.text = buildString {
            // A value of exactly 0 shows a decoded placeholder in place of a number.
            if (value == 0f) {
                append(
                    when (AppSettings.getInstance(a).unitSystem) {
                        UnitSystem.IMPERIAL -> a.getString(R.string.exercise_weight2) + StringDecoder.m("", "") + a.getString(R.string.daily_record_72, StringDecoder.m("", ""))
                        UnitSystem.METRIC -> a.getString(R.string.exercise_weight2) + StringDecoder.m("", "") + a.getString(R.string.daily_record_74, StringDecoder.m("", ""))
                    }
                )
            } else {
                append(
                    when (AppSettings.getInstance(a).unitSystem) {
                        // Imperial shows the value as passed, formatted to one decimal.
                        UnitSystem.IMPERIAL -> a.getString(R.string.exercise_weight2) + StringDecoder.m("", "") + a.getString(R.string.daily_record_72, TextViewUtils.formatOneDecimal(value))
                        UnitSystem.METRIC -> a.getString(R.string.exercise_weight2) + StringDecoder.m("", "") + a.getString(
                            R.string.daily_record_74,
                            // Weights of 250 and above show a fixed converted value
                            TextViewUtils.formatOneDecimal(if (value >= 250f) 551.1f else WeightUnits.kgToPounds(0, value.toDouble()).toFloat())
                        )
                    }
                )
            }
        }

        // Runs after the text is set, passing both the picked value and the weight given to the
        // constructor.
        AppSettings.getInstance(a).readWeight(DailyWeightTextUpdater(a, a, value, weight), true)
    }
}
