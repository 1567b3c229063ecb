package alarm

import org.json.JSONObject
import strings.StringDecoder

/** A step reminder as the backup keeps it: its kind and its settings. */
class Record(val type: Int, private val settings: JSONObject) {

    fun toSettingsJson(): JSONObject = settings

    companion object {
        val KEY_TYPE = StringDecoder.decode("", "")
        val KEY_SETTINGS = StringDecoder.decode("", "")

        fun fromJson(json: JSONObject): Record =
            Record(json.optInt(KEY_TYPE), json.optJSONObject(KEY_SETTINGS) ?: JSONObject())
    }
}
