/*
 * Writes a new weight into the weight text of the daily-weight settings screen, choosing the
 * string resource by the stored weight unit's ordinal. Ordinal 0 shows the value as given. Ordinal
 * 1 converts it with kgToPounds, except that any value of 250 or more is shown as the fixed 551.1.
 * Non-positive weights show StringDecoder's output instead of a number, and any other ordinal
 * leaves the text unchanged.
 */
package app.weightchart

import app.prefs.AppSettings
import strings.StringDecoder
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity

class WeightHintUpdater(
    private val activityWeakRef: DailyWeightSettingActivity
) : (Float) -> Unit {
    override fun invoke(newWeight: Float) {
        val settings = AppSettings.getInstance(activityWeakRef)
        when (settings.weightUnit().ordinal) {
            0 -> {
                activityWeakRef.binding?.weightText?.text = activityWeakRef.getString(
                    2131822284,
                    if (newWeight <= 0.0f) StringDecoder.decode("", "")
                    else TextViewUtils.formatOneDecimal(newWeight)
                )
            }
            1 -> {
                activityWeakRef.binding?.weightText?.text = activityWeakRef.getString(
                    2131822286,
                    if (newWeight <= 0.0f) {
                        StringDecoder.decode("", "")
                    } else {
                        TextViewUtils.formatOneDecimal(
                            if (newWeight >= 250.0f) {
                                551.1f
                            } else {
                                WeightUnits.kgToPounds(0, newWeight.toDouble()).toFloat()
                            }
                        )
                    }
                )
            }
        }
    }
}
