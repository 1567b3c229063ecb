/*
 * Stores an amount tied to a base quantity, together with unit, offset, label, code and count, and
 * rescales that amount to another base. equals, hashCode and toString cover all seven fields.
 * toJson and Reader.parse convert to and from org.json, and the key each one uses for a field has
 * to agree with the key the other uses.
 */
package app.model

import android.text.TextUtils
import strings.StringDecoder
import java.io.Serializable
import java.math.BigDecimal
import org.json.JSONObject

class ScaledValue(var baseValue: Float, @JvmField var unit: String, var value: Float, val code: Int,
                  var offset: Float, var label: String, val count: Int) : Serializable {

    fun getUnit(): String = if (TextUtils.isEmpty(unit) || StringDecoder.decode("", "") == unit) StringDecoder.decode("", "") else unit

    /**
     * Scales [value] proportionally from [baseValue] to [to].
     */
    fun scale(to: Float): Float {
        // An equal base returns value unchanged and skips the rounded ratio below. A zero base
        // returns 0 because BigDecimal.divide would throw on a zero divisor.
        if (to == baseValue) {
            return value
        }
        if (baseValue == 0f) {
            return 0f
        }

        // Going through toString builds each BigDecimal from the float's short decimal form
        // instead of its exact binary value.
        val a = BigDecimal(to.toString())
        val b = BigDecimal(baseValue.toString())
        val c = BigDecimal(value.toString())
        // The ratio is rounded to five places before multiplying. Base 100, value 20 and target
        // 150 give a ratio of 1.50000 and a result of 30.0, but base 3, value 9 and target 1 give
        // 0.33333 and 2.99997 rather than 3.
        return c.multiply(a.divide(b, 5, BigDecimal.ROUND_HALF_UP)).toFloat()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ScaledValue) {
            return false
        }

        val that = o
        if (java.lang.Float.compare(that.baseValue, baseValue) != 0) {
            return false
        }
        if (unit != that.unit) {
            return false
        }
        if (java.lang.Float.compare(that.value, value) != 0) {
            return false
        }
        if (code != that.code) {
            return false
        }
        if (java.lang.Float.compare(that.offset, offset) != 0) {
            return false
        }
        if (label != that.label) {
            return false
        }
        if (count != that.count) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = java.lang.Float.floatToIntBits(baseValue)
        result = 31 * result + unit.hashCode()
        result = 31 * result + java.lang.Float.floatToIntBits(value)
        result = 31 * result + code
        result = 31 * result + java.lang.Float.floatToIntBits(offset)
        result = 31 * result + label.hashCode()
        result = 31 * result + count
        return result
    }

    override fun toString(): String = "${StringDecoder.decode("", "")}${baseValue}${StringDecoder.decode("", "")}${unit}${StringDecoder.decode("", "")}${value}${StringDecoder.decode("", "")}${code}${StringDecoder.decode("", "")}${offset}${StringDecoder.decode("", "")}${label}${StringDecoder.decode("", "")}${count}${")"}"

    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put(StringDecoder.decode("", ""), baseValue)
        json.put(StringDecoder.decode("", ""), unit)
        json.put(StringDecoder.decode("", ""), label)
        json.put(StringDecoder.decode("", ""), offset)
        json.put(StringDecoder.decode("", ""), count)
        json.put(StringDecoder.decode("", ""), value)
        json.put(StringDecoder.decode("", ""), code)
        return json
    }

    object Reader {

        /**
         * Missing keys become NaN for the float fields, an empty string for the text fields and 0
         * for the int fields.
         */
        fun parse(json: JSONObject): ScaledValue = ScaledValue(json.optDouble(StringDecoder.decode("", "")).toFloat(), json.optString(StringDecoder.decode("", "")), json.optDouble(StringDecoder.decode("", "")).toFloat(), json.optInt(StringDecoder.decode("", "")), json.optDouble(StringDecoder.decode("", "")).toFloat(), json.optString(StringDecoder.decode("", "")), json.optInt(StringDecoder.decode("", "")))
    }
}
