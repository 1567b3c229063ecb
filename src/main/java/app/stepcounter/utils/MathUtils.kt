package app.stepcounter.utils

import kotlin.math.roundToInt

/** Rounding and comparing of numbers as the callers display and sort them. */
object MathUtils {

    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundFloat(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun toInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun formatPercent(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun formatCalories(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun iTrunc(value: Float): Int = value.toInt()

    @JvmStatic
    fun roundDouble(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun toIntFromDouble(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun compare(first: Int, second: Int): Int = first.compareTo(second)

    @JvmStatic
    fun compareLong(first: Long, second: Long): Int = first.compareTo(second)

    @JvmStatic
    fun compareLongs(first: Long, second: Long): Int = first.compareTo(second)

    // Appends count query placeholders separated by commas.
    @JvmStatic
    fun appendPlaceholders(builder: StringBuilder, count: Int) {
        for (i in 0 until count) {
            builder.append("?")
            if (i < count - 1) {
                builder.append(",")
            }
        }
    }
}
