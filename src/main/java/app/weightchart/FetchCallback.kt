package app.weightchart

import app.prefs.AppSettings
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import strings.StringDecoder

/**
 * The start weight, loaded again after the unit changed on the personal data page ([PersonalDataUnitCallback]):
 * written on the start weight row (labelSix) in the new unit, as the page's onStart writes it.
 */
class FetchCallback(private val activity: PersonalDataActivity) : (Float?) -> Unit {
    override fun invoke(startWeight: Float?) {
        val imperial = AppSettings.getInstance(activity).getWeightUnit().code != 0
        val value = startWeight?.let {
            TextViewUtils.formatOneDecimal(
                if (!imperial) it else if (it >= 250f) 551.1f else WeightUnits.kgToPounds(0, it.toDouble()).toFloat()
            )
        } ?: StringDecoder.decode("", "")
        activity.binding?.labelSix?.text = activity.getString(if (imperial) 2131822286 else 2131822284, value)
    }
}
