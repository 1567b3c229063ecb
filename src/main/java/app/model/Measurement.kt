package app.model

import strings.StringDecoder
import org.json.JSONObject

class Measurement {

    var startTime: Long = 0
    var endTime: Long = 0
    var latitude: Float = 0f
    var longitude: Float = 0f

    var updatedAt: Long = 0
    var label: String = ""
    var accuracy: Float = 0f
    var speed: Float = 0f

    var unit: String = ""
    var color: String = ""
    var icon: String = ""

    var note: String = ""
    var code: String = ""

    companion object {
        @JvmField val KEY_ONE: String = StringDecoder.decode("", "")
        @JvmField val KEY_TWO: String = StringDecoder.decode("", "")
        @JvmField val KEY_THREE: String = StringDecoder.decode("", "")
        @JvmField val KEY_FOUR: String = StringDecoder.decode("", "")
        @JvmField val KEY_FIVE: String = StringDecoder.decode("", "")
        @JvmField val KEY_SIX: String = StringDecoder.decode("", "")

        val PARSER = Parser()
    }


    class Parser {
        fun fromJson(json: JSONObject): Measurement {
            val res = Measurement()
            json.apply {
                res.startTime = optLong(StringDecoder.decode("", ""))
                res.endTime = optLong(StringDecoder.decode("", ""))
                res.latitude = optDouble(StringDecoder.decode("", "")).toFloat()
                res.longitude = optDouble(StringDecoder.decode("", "")).toFloat()

                res.updatedAt = optLong(StringDecoder.decode("", ""))

                val structure = optString(StringDecoder.decode("", ""))
                res.label = structure
            }
            return res
        }
    }
}
