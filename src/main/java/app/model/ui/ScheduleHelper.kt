/*
 * Works out whether weight went down, stayed the same or went up, and reports the result as a
 * GoalType. checkThreshold asks AppSettings for one value and then, through ConfigCallback, for
 * the stored weight. ThresholdComparator compares the two values once both have arrived. The
 * ScheduleHelper object exposes the same entry point under two names, plus the mapping from index
 * to type.
 */
package app.model.ui

import android.content.Context
import app.prefs.AppSettings
import app.util2.TextViewUtils
import app.util2.WeightUnits
import strings.StringDecoder
import logging.Logger

fun checkThreshold(context: Context, callback: (GoalType) -> Unit) {
    StringDecoder.decode("", "")
    class ThresholdComparator : (Float, Float) -> Unit {
        override fun invoke(previous: Float, current: Float) {
            Logger.log(StringDecoder.decode("", "") + previous)
            Logger.log(StringDecoder.decode("", "") + current)
            val prevKg = TextViewUtils.formatOneDecimal(previous).toFloat()
            val currKg = TextViewUtils.formatOneDecimal(current).toFloat()
            // Both values go through formatOneDecimal and are parsed back before subtracting. A
            // positive difference means the first value was larger.
            var diffKg = prevKg - currKg
            val isMetric = AppSettings.get(context).getWeightUnit() == UnitSystem2.KG
            // In pounds, the smaller of the kilogram and pound differences is used. At 260 and
            // 255, both values are capped to 551.1, so the difference becomes 0 and the result is
            // unchanged.
            if (!isMetric) {
                // Values from 250 upwards are capped at 551.1 before comparing.
                val prevLb = TextViewUtils.formatOneDecimal(if (previous >= 250f) 551.1f else
                    WeightUnits.kgToPounds(0, previous.toDouble()).toFloat()).toFloat()
                val currLb = TextViewUtils.formatOneDecimal(if (current >= 250f) 551.1f else
                    WeightUnits.kgToPounds(0, current.toDouble()).toFloat()).toFloat()
                val diffLb = prevLb - currLb
                if (diffKg > diffLb) {
                    diffKg = diffLb
                }
            }
            when {
                diffKg > 0f -> callback(GoalType.DECREASED)
                // A result of zero or an increase keeps the saved _KEPT variant when that is the
                // current goal type.
                diffKg == 0f -> callback(
                    if (AppSettings.get(context).getGoalType() == GoalType.UNCHANGED_KEPT) GoalType.UNCHANGED_KEPT
                    else GoalType.UNCHANGED,
                )
                else -> callback(
                    if (AppSettings.get(context).getGoalType() == GoalType.INCREASED_KEPT) GoalType.INCREASED_KEPT
                    else GoalType.INCREASED,
                )
            }
        }
    }

    val comparator = ThresholdComparator()
    StringDecoder.decode("", "")
    StringDecoder.decode("", "")
    // The comparator gets the getBodyFatAsync value as its first argument and the readWeight value
    // as its second.
    AppSettings.get(context).getBodyFatAsync(ConfigCallback(context, comparator), true)
}

/**
 * Indices 0 to 4 map in order. Any other value, including a negative one, falls back to DECREASED.
 */
fun Int.toGoalType(): GoalType {
    return when (this) {
        0 -> GoalType.DECREASED
        1 -> GoalType.INCREASED
        2 -> GoalType.UNCHANGED
        3 -> GoalType.UNCHANGED_KEPT
        4 -> GoalType.INCREASED_KEPT
        else -> GoalType.DECREASED
    }
}

// The functions above as their callers name them: ScheduleHelper.checkThreshold, observeGoalType (the goal type the
// weight trend gives, handed to the observer) and fromIndex (a goal's index as its type).
object ScheduleHelper {
    @JvmStatic
    fun checkThreshold(context: Context, callback: (GoalType) -> Unit) = app.model.ui.checkThreshold(context, callback)

    @JvmStatic
    fun observeGoalType(context: Context, callback: (GoalType) -> Unit) = app.model.ui.checkThreshold(context, callback)

    @JvmStatic
    fun fromIndex(index: Int): GoalType = index.toGoalType()
}
