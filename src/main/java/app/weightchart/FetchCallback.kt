package app.weightchart

import app.prefs.AppSettings
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import strings.StringDecoder

/**
 * The goal weight of the personal data page, written on its target weight row (labelSeven, tv_target_weight) in
 * the weight unit: when the page starts (as PersonalDataResultBinder) and after the unit changed
 * ([PersonalDataUnitCallback]).
 */
class FetchCallback(private val activity: PersonalDataActivity) : (Float?) -> Unit {
    override fun invoke(goalWeight: Float?) {
        val imperial = AppSettings.getInstance(activity).getWeightUnit().code != 0
        activity.binding?.labelSeven?.text = activity.getString(
            if (imperial) 2131822286 else 2131822284,
            if (goalWeight == null || goalWeight <= 0f) StringDecoder.decode("", "")
            else TextViewUtils.formatOneDecimal(
                if (!imperial) goalWeight else if (goalWeight >= 250f) 551.1f
                else WeightUnits.kgToPounds(0, goalWeight.toDouble()).toFloat()
            )
        )
    }
}

/** PersonalDataActivity's name for [FetchCallback] (the target weight row it fills on start). */
typealias PersonalDataResultBinder = FetchCallback
