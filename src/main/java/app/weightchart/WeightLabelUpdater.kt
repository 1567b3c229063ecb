/*
 * Sets the start-weight label to a unit-dependent format string. The string is filled with the
 * weight to one decimal place, or with a fallback from StringDecoder when the weight is null.
 */
package app.weightchart

import app.prefs.AppSettings
import strings.StringDecoder
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity

class WeightLabelUpdater(
    val activity: DailyWeightSettingActivity
) : Function1<Float?, Unit> {
    override fun invoke(p1: Float?) {
        var resId: Int = 2131822286
        // A weight unit value of 0 picks the other format resource, and any other value keeps the
        // first one.
        if (AppSettings.getInstance(FastingApp.instance).weightUnit.value == 0) {
            resId = 2131822284
        }
        // If the binding or its view is null, the label is left as it is.
        val weightText = activity.binding?.tvStartWeight
        if (weightText != null) {
            weightText.setText(
                activity.getString(resId, p1?.let { TextViewUtils.formatOneDecimal(it) } ?: StringDecoder.m("", ""))
            )
        }
    }
}
