/*
 * Holds one timed, located reading with extra display fields, filled from JSON by the nested
 * Parser, which callers reach through the shared PARSER instance. Parser.fromJson sets only the
 * start and end times, coordinates, update time and label. Accuracy, speed, unit, color, icon,
 * note and code keep their defaults of zero or empty.
 */
package app.model

import strings.StringDecoder
import org.json.JSONObject

class Measurement {

    @JvmField var startTime: Long = 0
    @JvmField var endTime: Long = 0
    @JvmField var latitude: Float = 0f
    @JvmField var longitude: Float = 0f

    // The getter form the Java day loader reads them in.
    fun getLatitude(): Float = latitude
    fun getLongitude(): Float = longitude

    @JvmField var updatedAt: Long = 0
    @JvmField var label: String = ""
    @JvmField var accuracy: Float = 0f
    @JvmField var speed: Float = 0f

    @JvmField var unit: String = ""
    @JvmField var color: String = ""
    @JvmField var icon: String = ""

    @JvmField var note: String = ""
    @JvmField var code: String = ""

    companion object {
        @JvmField val KEY_ONE: String = StringDecoder.decode("", "")
        @JvmField val KEY_TWO: String = StringDecoder.decode("", "")
        @JvmField val KEY_THREE: String = StringDecoder.decode("", "")
        @JvmField val KEY_FOUR: String = StringDecoder.decode("", "")
        @JvmField val KEY_FIVE: String = StringDecoder.decode("", "")
        @JvmField val KEY_SIX: String = StringDecoder.decode("", "")

        /**
         * The parser keeps no state, so one shared instance can serve every call.
         */
        val PARSER = Parser()
    }


    class Parser {
        fun fromJson(json: JSONObject): Measurement {
            val res = Measurement()
            json.apply {
                // optLong gives 0 for a missing or non-numeric key, so an absent time reads as 0.
                res.startTime = optLong(StringDecoder.decode("", ""))
                res.endTime = optLong(StringDecoder.decode("", ""))
                // Coordinates are read as doubles and narrowed to Float. A missing key gives NaN
                // from optDouble, and it stays NaN after the conversion.
                res.latitude = optDouble(StringDecoder.decode("", "")).toFloat()
                res.longitude = optDouble(StringDecoder.decode("", "")).toFloat()

                res.updatedAt = optLong(StringDecoder.decode("", ""))

                // optString falls back to an empty string, so a reading without this key gets an
                // empty label.
                val structure = optString(StringDecoder.decode("", ""))
                res.label = structure
            }
            return res
        }
    }
}
