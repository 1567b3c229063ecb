/*
 * Holds a date code, a weight, a flag and a millisecond timestamp, and turns the date code into
 * epoch milliseconds at the start of its day, in either the default time zone or a zone set by id.
 * Equality and hashing cover all four fields. fromJson builds an instance from a JSONObject and
 * returns null if that throws.
 */
package app.model

import strings.StringDecoder
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONObject

class DateStamp(public var dateCode: Long, public var weight: Float, public var flag: Boolean, public var timestampMs: Long) {

    // dateCode holds a yyyyMMdd date; converts it to epoch milliseconds at the start of that day.
    fun toMillis(withTimeZone: Boolean): Long {
        // Both branches clear the calendar before setting fields, so no part of the current time
        // is kept. This branch also sets the zone first, so the day starts at midnight in that
        // zone.
        if (withTimeZone) {
            val calendar = Calendar.getInstance()
            calendar.clear()
            calendar.setTimeZone(TimeZone.getTimeZone(StringDecoder.decode("", "")))
            // Calendar months count from zero, hence the minus one; a code of 12340506 gives year
            // 1234, month index 4 and day 6.
            calendar.set(
                ((dateCode / 10000) % 10000).toInt(),
                ((dateCode / 100) % 100).toInt() - 1,
                (dateCode % 100).toInt()
            )
            StringDecoder.decode("", "")
            return calendar.getTimeInMillis()
        }
        val calendar = Calendar.getInstance()
        StringDecoder.decode("", "")
        calendar.clear()
        calendar.set(
            ((dateCode / 10000) % 10000).toInt(),
            ((dateCode / 100) % 100).toInt() - 1,
            (dateCode % 100).toInt()
        )
        return calendar.getTimeInMillis()
    }

    override fun toString(): String {
        return StringDecoder.decode("", "") + dateCode + "" + "" + weight + "" + "" + flag + StringDecoder.decode("", "") + timestampMs + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DateStamp) return false
        if (dateCode != other.dateCode) return false
        // Float compareTo counts two NaN weights as equal, which matches toBits in hashCode.
        if (weight.compareTo(other.weight) != 0) return false
        if (flag != other.flag) return false
        if (timestampMs != other.timestampMs) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the long's high 32 bits into the low ones before truncating to Int.
        var result = (dateCode xor (dateCode ushr 32)).toInt()
        result = result * 31 + weight.toBits()
        result = result * 31 + (if (flag) 1 else 0)
        result = result * 31 + (timestampMs xor (timestampMs ushr 32)).toInt()
        return result
    }

    companion object {
        @JvmField
        val KEY_DATE_CODE: String = StringDecoder.decode("", "")

        @JvmField
        val KEY_WEIGHT: String = StringDecoder.decode("", "")

        @JvmField
        val KEY_FLAG: String = StringDecoder.decode("", "")

        @JvmField
        val KEY_TIMESTAMP: String = StringDecoder.decode("", "")

        fun fromJson(obj: JSONObject): DateStamp? {
            StringDecoder.decode("", "")
            // The opt getters return 0, NaN or false for absent keys, so a missing weight becomes
            // NaN rather than an error.
            return try {
                DateStamp(
                    obj.optLong(StringDecoder.decode("", "")),
                    obj.optDouble(StringDecoder.decode("", "")).toFloat(),
                    obj.optBoolean(StringDecoder.decode("", "")),
                    obj.optLong(StringDecoder.decode("", ""))
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
