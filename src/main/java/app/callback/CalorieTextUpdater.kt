/*
 * Shows a weight amount on a WeightCard and drives its goal progress bar. The amount is formatted
 * in the weight unit chosen in AppSettings and wrapped in two string resources before it goes into
 * the weightEnd label. The progress bar is then mirrored for right-to-left locales and filled from
 * WeightRepository.computeWeightProgress, using goal, the amount and the optional limit.
 */
package app.callback

import android.app.Activity
import app.prefs.AppSettings
import app.prefs.WeightRepository
import strings.StringDecoder
import app.util2.LocaleUtils
import app.util2.TextViewUtils
import app.util2.WeightUnits

class CalorieTextUpdater(
    private val holder: WeightCard,
    private val activity: Activity,
    private val goal: Float,
    private val limit: Float?
) : Function1<Number, Unit> {

    override fun invoke(amount: Number) {

        val value = amount.toFloat()

        val labelView = holder.weightEnd.value

        // The branch follows the unit's ordinal. Any ordinal other than 0 or 1 throws.
        val weight = when (AppSettings.getInstance(activity).getWeightUnit().ordinal) {

            // second unit: the value is converted, capped at 551.1 from 250 upward
            1 -> {
                // In both branches, a value of zero or less is replaced by the StringDecoder
                // result instead of a number.
                activity.getString(
                    2131822077,
                    " " + activity.getString(
                        2131822286,
                        if (value <= 0f) StringDecoder.decode("", "")
                        else TextViewUtils.formatOneDecimal(
                            if (value >= 250f) 551.1f
                            else WeightUnits.kgToPounds(0, value.toDouble()).toFloat()
                        )
                    )
                )
            }

            // The first unit shows the value unconverted, formatted to one decimal place.
            0 -> {
                activity.getString(
                    2131822077,
                    " " + activity.getString(
                        2131822284,
                        if (value <= 0f) StringDecoder.decode("", "")
                        else TextViewUtils.formatOneDecimal(value)
                    )
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }

        labelView.text = weight

        val pb = holder.goalProgress.value

        // A scaleX of -1 mirrors the bar horizontally, so it fills from the right in RTL layouts.
        pb.scaleX = if (LocaleUtils.isRtl(activity)) -1f else 1f

        // The limit may be null. It is passed through as is.
        pb.setProgress(
            WeightRepository.getInstance(activity).computeWeightProgress(goal, value, limit)
        )
    }
}
