/*
 * Fills the card's weightStarted text for a given weight, then passes that weight on. The text is
 * the auto-weight label, a decoded string and the weight in the saved unit. After setting it, the
 * code re-reads the weight through AppSettings with a CalorieTextUpdater that carries both the new
 * value and the constructor's weight.
 */
package app.callback

import android.app.Activity
import android.widget.TextView
import app.prefs.AppSettings
import strings.StringDecoder as AppUtil
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import kotlin.jvm.internal.Lambda

class WeightTextUpdater(
    val owner: WeightCard,
    val activity: Activity,
    val weight: Float?
) : Lambda<Unit>(1), Function1<Float, Unit> {
    public override fun invoke(floatValue: Float) {
        val card: WeightCard = owner
        val v: TextView = card.weightStarted.value
        // Exact comparison: only 0 (or -0.0) takes the no-number branch, and any other value, even
        // 0.01, is formatted.
        val isZero: Boolean = floatValue == 0.0f
        val context: Activity = activity
        v.text =
            StringBuilder().append(context.getString(R.string.app_weight_auto)).append(AppUtil.decode("", ""))
                .append(
                    if (!isZero) {
                        // Ordinal 0 shows kilograms as given and 1 converts to pounds; any further
                        // enum entry throws NoWhenBranchMatchedException.
                        when (AppSettings.getInstance(context).getUnitSystem().ordinal) {
                            0 -> context.getString(
                                R.string.app_weight_kg, TextViewUtils.formatOneDecimal(
                                    floatValue
                                )
                            )
                            1 -> context.getString(
                                R.string.app_weight_lb,
                                TextViewUtils.formatOneDecimal(
                                    // values from 250 kg upwards are shown as the 551.1 lb maximum
                                    if (floatValue >= 250.0f) 551.1f else WeightUnits.kgToPounds(
                                        0,
                                        floatValue.toDouble()
                                    ).toFloat()
                                )
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                    } else {
                        when (AppSettings.getInstance(context).getUnitSystem().ordinal) {
                            // A zero weight puts a decoded string, not a number, into the unit
                            // template.
                            0 -> context.getString(R.string.app_weight_kg, AppUtil.decode("", ""))
                            1 -> context.getString(R.string.app_weight_lb, AppUtil.decode("", ""))
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                ).toString()
        // Runs after the text is set, so the follow-up callback sees the card already updated.
        AppSettings.getInstance(context).readWeight(CalorieTextUpdater(card, context, floatValue, weight), true)
    }
}
