/*
 * Holds one reminder read from backup JSON. parse copies each field under its key with the
 * JSONObject opt getters, so an absent key yields 0, false or empty text instead of throwing.
 */
package model

import org.json.JSONObject
import strings.StringDecoder

/** A reminder record of the backup (CalorieBackupRepository's reminder merge): its text, switch, day and last change. */
class ReminderRecord {
    var id: Long = 0
    var content: String? = null
    var enabled: Boolean = false
    var date: Long = 0
    var updateTime: Long = 0

    companion object {
        /**
         * The JSON key names are produced by StringDecoder when the companion is first loaded.
         */
        val KEY_ID = StringDecoder.decode("", "")
        val KEY_CONTENT = StringDecoder.decode("", "")
        val KEY_ENABLED = StringDecoder.decode("", "")
        val KEY_DATE = StringDecoder.decode("", "")
        val KEY_UPDATE_TIME = StringDecoder.decode("", "")

        fun parse(json: JSONObject): ReminderRecord {
            val record = ReminderRecord()
            record.id = json.optLong(KEY_ID)
            record.content = json.optString(KEY_CONTENT)
            record.enabled = json.optBoolean(KEY_ENABLED)
            record.date = json.optLong(KEY_DATE)
            record.updateTime = json.optLong(KEY_UPDATE_TIME)
            return record
        }
    }
}
