/*
 * Tracks timestamps, a numeric state and a name taken from a Workout, along with several
 * descriptive strings. recordState advances the record as its state changes, and the setters fill
 * in the descriptive fields. The Reader companion rebuilds part of a record from JSON and computes
 * an expiry time.
 */
package app.model

import strings.StringDecoder
import app.util2.CalendarUtils
import org.json.JSONObject

class SessionRecord {

    @JvmField
    var createdAt: Long = 0
    var updatedAt: Long = 0
    @JvmField
    var startedAt: Long = 0
    @JvmField
    var state = 0
    @JvmField
    var name: String? = StringDecoder.decode("", "")
    @JvmField
    var author: String? = ""
    @JvmField
    var category: String? = ""
    @JvmField
    var url: String? = ""
    @JvmField
    var tag: String? = ""
    @JvmField
    var locale: String? = ""
    @JvmField
    var color: String? = ""
    @JvmField
    var source: Workout? = null

    fun recordState(workout: Workout, state: Int, startedAt: Long) {
        val now = System.currentTimeMillis()
        updatedAt = now
        // startedAt is set only while it is still 0 or less, so later calls keep the first start
        // time, and a negative argument means now. For example, a first call with -1 at time T
        // stores T, and a later call with 500 leaves T in place.
        if (this.startedAt <= 0) {
            this.startedAt = if (startedAt < 0) now else startedAt
        }

        this.state = state
        name = workout.title
    }

    fun setName(name: String) {
        this.name = name
    }

    fun setAuthor(author: String) {
        this.author = author
    }

    fun setCategory(category: String) {
        this.category = category
    }

    fun setUrl(url: String) {
        this.url = url
    }

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun setLocale(locale: String) {
        this.locale = locale
    }

    fun setColor(color: String) {
        this.color = color
    }

    companion object Reader {

        @JvmField
        val KEY_CREATED_AT = StringDecoder.decode("", "")
        @JvmField
        val KEY_UPDATED_AT = StringDecoder.decode("", "")
        @JvmField
        val KEY_STATE = StringDecoder.decode("", "")
        @JvmField
        val KEY_NAME = StringDecoder.decode("", "")
        @JvmField
        val KEY_STARTED_AT = StringDecoder.decode("", "")
        @JvmField
        val KEY_AUTHOR = StringDecoder.decode("", "")

        /**
         * Only createdAt, updatedAt, state, name, startedAt and author are read. The other strings
         * keep their defaults and source stays null.
         */
        fun parse(json: JSONObject): SessionRecord {
            val record = SessionRecord()
            record.createdAt = json.optLong(StringDecoder.decode("", ""))
            record.updatedAt = json.optLong(StringDecoder.decode("", ""))
            record.state = json.optInt(StringDecoder.decode("", ""))
            record.setName(json.optString(StringDecoder.decode("", "")))
            record.startedAt = json.optLong(StringDecoder.decode("", ""))
            record.setAuthor(json.optString(StringDecoder.decode("", "")))
            return record
        }

        /**
         * Returns -1 for a negative time or one on the current day, otherwise the end of that day minus 2.
         */
        fun expiryOf(till: Long): Long = if (till < 0 || CalendarUtils.isSameDay(System.currentTimeMillis(), till)) -1 else CalendarUtils.endOfDay(till) - 2
    }
}
