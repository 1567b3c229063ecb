package app.stepcounter.utils

import data.HourEntry
import data.ResetEntry
import data.WeightEntry
import kotlin.math.roundToInt
import org.json.JSONObject

/** Rounding and comparing of numbers as the callers display and sort them. */
object MathUtils {

    @JvmStatic
    fun round(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun round(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun roundToInt(value: Double): Int = value.roundToInt()

    @JvmStatic
    fun roundFloat(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun toInt(value: Float): Int = value.roundToInt()

    /** The ruler value for a height: the height rounded to a whole number. */
    fun convert(value: Float): Float = value.roundToInt().toFloat()

    @JvmStatic
    fun formatPercent(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun formatCalories(value: Float): Int = value.roundToInt()

    @JvmStatic
    fun iTrunc(value: Float): Int = value.toInt()

    @JvmStatic
    fun iTrunc(value: Double): Int = value.toInt()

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

    // Reads one item of StepRecord's JSON: a negative hour marks a reset (-1) or weight (-2)
    // item. Returns null for an item it does not know.
    @JvmStatic
    fun parseEntry(json: JSONObject): HourEntry? {
        val hour = json.optInt("hour", Int.MIN_VALUE)
        return when {
            hour >= 0 -> HourEntry(hour).apply {
                steps = json.optInt("steps")
                duration = json.optLong("duration")
                distance = json.optDouble("distance", 0.0)
                calories = json.optDouble("calories", 0.0)
            }
            hour == -1 && json.has("reset") -> ResetEntry(json.optLong("reset"))
            hour == -2 && json.has("weight") ->
                WeightEntry(json.optLong("update"), json.optDouble("weight").toFloat())
            else -> null
        }
    }

    // The counter service's file log: tag() stamps a line, write() appends text to it.
    @JvmStatic
    fun instance(): MathUtils = this

    @JvmStatic
    fun getInstance(): MathUtils = this

    @JvmStatic
    fun tag(): String = app.log.getTimestamp()

    fun write(text: String) {
        app.log.logWithCate(text, "counter.log")
    }

    fun log(text: String) = write(text)
}
