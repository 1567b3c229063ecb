/*
 * Callback that writes a weight value into the BMR screen's footer text, formatted to one decimal,
 * using the metric or imperial string.
 */
package app.calculate.listener

import app.prefs.AppSettings
import app.model.ui.UnitSystem2
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.BMRSetActivity

class BmrSetTextUpdateClick(private val activity: BMRSetActivity) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        activity.apply {
            // The unit system is read from settings on each call, so a change there shows on the
            // next value.
            val isImperial = AppSettings.from(this).unitSystem == UnitSystem2.IMPERIAL
            // If binding or tvFooter is null, the footer text is left unchanged.
            binding?.tvFooter?.text = if (!isImperial) {
                getString(
                    R.string.string_value,     TextViewUtils.formatOneDecimal(value))
            } else {
                // The value is treated as kilograms: 250 or more shows a fixed 551.1, and anything
                // lower goes through kgToPounds.
                val pounds = if (value >= 250.0f) 551.1f else WeightUnits.kgToPounds(0, value.toDouble()).toFloat()
                getString(R.string.bmi_stats, TextViewUtils.formatOneDecimal(pounds))
            }
        }
    }
}
