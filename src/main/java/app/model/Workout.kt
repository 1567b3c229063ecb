/*
 * Models one sport or workout entry as a serializable, cloneable set of fields, several of which
 * are also exposed under other property names, so different callers share one storage slot. A JSON
 * object kept as text in json serves as an extra key-value store, read by getLongProp and written
 * by putLong. estimateValue turns a step count into a rounded figure from the entry's type, sets
 * and factor. The companion builds entries from a JSONObject and runs the tag, label and value of
 * a list of entries through Logger.transform, optionally on clones.
 */
package app.model

import strings.StringDecoder
import java.io.Serializable
import java.util.ArrayList
import kotlin.math.roundToInt
import org.json.JSONObject
import app.codec.Logger

class Workout : Serializable, Cloneable {
    @JvmField
    var title: String? = ""
    @JvmField
    var note: String = ""
    /**
     * ranking reads and writes this field; fromJson overwrites the 99999 start value, with 0 when
     * the key is absent.
     */
    var weight_n: Int = 99999
    @JvmField
    var tag: String = ""
    var sets: Int = 0
    @JvmField
    var label: String = ""
    var code: Int = 0
    var type: Int = 0
    var duration_n: Float = 0f
    var duration: Long = 0
    @JvmField
    var value: String = ""

    /**
     * Text of a JSON object used as a spare key-value store; an empty string means no entries, and
     * getLongProp and putLong parse it on each call.
     */
    @JvmField
    var json: String = ""

    @JvmField
    var primaryId: String = ""
    @JvmField
    var secondaryId: String = ""

    @JvmField
    var category: String? = ""
    @JvmField
    var subtitle: String = ""
    @JvmField
    var iconUrl: String = ""
    @JvmField
    var colorHex: String = ""
    @JvmField
    var source: String = ""
    @JvmField
    var status: String = ""
    @JvmField
    var owner: String = ""
    @JvmField
    var region: String = ""
    @JvmField
    var locale: String = ""
    @JvmField
    var extra: String = ""
    @JvmField
    var extraTwo: String = ""
    @JvmField
    var extraThree: String = ""

    // The sport's key as the favourites store it (ItemDataAccess.getSportById / countFavorite take it).
    val id: String get() = primaryId
    // The sport's count per set, amount, kind and time as the sport screens read them.
    var sampleCount: Int get() = sets; set(value) { sets = value }
    var maxValue: Int get() = code; set(value) { code = value }
    var factor: Float get() = duration_n; set(value) { duration_n = value }
    var kind: Int get() = type; set(value) { type = value }
    var timestamp: Long get() = duration; set(value) { duration = value }

    // The names the sport DAO (ItemDao) reads and writes these columns under, in its column order.
    var ranking: Int get() = weight_n; set(value) { weight_n = value }
    /**
     * These aliases reuse the fields behind sampleCount, maxValue, kind, factor and timestamp, so
     * writing mediaCount also changes sampleCount, and likewise for each pair.
     */
    var mediaCount: Int get() = sets; set(value) { sets = value }
    var playCount: Int get() = code; set(value) { code = value }
    var action: Int get() = type; set(value) { type = value }
    var ratingValue: Float get() = duration_n; set(value) { duration_n = value }
    var published: Long get() = duration; set(value) { duration = value }
    /**
     * The String? aliases store null as an empty string, so the backing fields stay non-null and
     * every getter here returns a non-null value.
     */
    var description: String? get() = note; set(value) { note = value ?: "" }
    var domain: String? get() = tag; set(value) { tag = value ?: "" }
    var rawData: String? get() = label; set(value) { label = value ?: "" }
    var feature: String? get() = json; set(value) { json = value ?: "" }
    var mixPlaylistId: String? get() = primaryId; set(value) { primaryId = value ?: "" }
    var entryId: String? get() = secondaryId; set(value) { secondaryId = value ?: "" }
    var background: String? get() = iconUrl; set(value) { iconUrl = value ?: "" }
    var contentRating: String? get() = subtitle; set(value) { subtitle = value ?: "" }
    var author: String? get() = colorHex; set(value) { colorHex = value ?: "" }
    var gl: String? get() = source; set(value) { source = value ?: "" }
    var hl: String? get() = status; set(value) { status = value ?: "" }
    var contentType: String? get() = owner; set(value) { owner = value ?: "" }
    var layout: String? get() = region; set(value) { region = value ?: "" }
    var subLayout: String? get() = locale; set(value) { locale = value ?: "" }
    var metadata: String? get() = extra; set(value) { extra = value ?: "" }
    var extras: String? get() = extraTwo; set(value) { extraTwo = value ?: "" }
    var payload: String? get() = extraThree; set(value) { extraThree = value ?: "" }

    // Type 2 derives the estimate from the numeric value string; other types scale duration_n by steps per set.
    fun estimateValue(steps: Int): Int {
        // For types other than 2, steps per set scales duration_n, and steps * 1.0f forces float
        // division: 100 steps over 20 sets with duration_n 1.5 gives 7.5, rounded to 8. Zero or
        // negative sets skip the division and return duration_n as is.
        val estimated = if (type != 2) {
            if (sets <= 0) duration_n else steps * 1.0f / sets * duration_n
        } else {
            ((value.toFloatOrNull() ?: 1.0f) - 1.0f) * 3.5f * 80000 / 1000 * steps / 200
        }
        // For type 2, a value of "2" with 200 steps gives (2-1)*3.5*80000/1000*200/200 = 280, and
        // an unparsable value counts as 1 and so gives 0. A NaN estimate, such as one from a NaN
        // duration_n, makes roundToInt throw.
        return estimated.roundToInt()
    }

    fun getLongProp(key: String): Long {
        StringDecoder.decode("", "")
        // An empty json string gives 0 without parsing, and so does a missing key; text that is
        // not a JSON object makes the JSONObject constructor throw.
        if (json.length > 0) {
            return JSONObject(json).optLong(key, 0)
        }
        return 0
    }

    /**
     * Object.clone copies field by field. All fields are primitives or Strings, so the copy shares
     * no mutable state with the original. Cloneable on the class lets super.clone succeed.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    fun isTypeZero(): Boolean {
        return type == 0
    }

    /**
     * Each setter stores its argument unchanged; fromJson and decodeList write through them.
     */
    fun setValue(value: String) {
        this.value = value
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setNote(note: String) {
        this.note = note
    }

    fun setLabel(label: String) {
        this.label = label
    }

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun setJson(json: String) {
        this.json = json
    }

    fun setOwner(owner: String) {
        this.owner = owner
    }

    fun setRegion(region: String) {
        this.region = region
    }

    fun setLocale(locale: String) {
        this.locale = locale
    }

    fun setExtra(extra: String) {
        this.extra = extra
    }

    fun setExtraTwo(extraTwo: String) {
        this.extraTwo = extraTwo
    }

    fun setExtraThree(extraThree: String) {
        this.extraThree = extraThree
    }

    fun setPrimaryId(primaryId: String) {
        this.primaryId = primaryId
    }

    fun setSecondaryId(secondaryId: String) {
        this.secondaryId = secondaryId
    }

    fun setCategory(category: String) {
        this.category = category
    }

    fun setSubtitle(subtitle: String) {
        this.subtitle = subtitle
    }

    fun setIconUrl(iconUrl: String) {
        this.iconUrl = iconUrl
    }

    fun setColorHex(colorHex: String) {
        this.colorHex = colorHex
    }

    fun setSource(source: String) {
        this.source = source
    }

    fun setStatus(status: String) {
        this.status = status
    }

    override fun toString(): String {
        // Joins only title, note, tag, sets, type, duration_n, duration and label with semicolons;
        // a null title prints as "null".
        return "$title;$note;$tag;$sets;$type;$duration_n;$duration;$label"
    }

    /**
     * Synchronized because the method reads json, adds one key and writes json back. Two
     * overlapping calls could otherwise both start from the old text and lose one key.
     */
    @Synchronized
    fun putLong(value: Long, key: String) {
        StringDecoder.decode("", "")
        // Existing entries are kept and a repeated key is overwritten; on an empty json,
        // putLong(5, "k") leaves {"k":5}.
        val updated = if (json.length > 0) {
            JSONObject(json).also { it.put(key, value) }.toString()
        } else {
            JSONObject().also { it.put(key, value) }.toString()
        }
        json = updated
    }

    companion object WorkoutSerializer {
        @JvmField
        val KEY_TITLE: String = StringDecoder.decode("", "")
        @JvmField
        val KEY_NOTE: String = StringDecoder.decode("", "")
        @JvmField
        val KEY_WEIGHT: String = StringDecoder.decode("", "")
        @JvmField
        val KEY_TAG: String = StringDecoder.decode("", "")
        @JvmField
        val KEY_SETS: String = StringDecoder.decode("", "")
        @JvmField
        val KEY_LABEL: String = StringDecoder.decode("", "")
        @JvmField
        val KEY_CODE: String = StringDecoder.decode("", "")
        @JvmField
        val KEY_TYPE: String = StringDecoder.decode("", "")
        @JvmField
        val KEY_DURATION_N: String = StringDecoder.decode("", "")
        @JvmField
        val KEY_VALUE: String = StringDecoder.decode("", "")
        @JvmField
        val KEY_DURATION: String = StringDecoder.decode("", "")
        @JvmField
        val KEY_JSON: String = StringDecoder.decode("", "")

        init {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }

        // Optionally works on copies, then decodes tag, label and value of each item in place.
        fun decodeList(list: List<Workout>?, copy: Boolean): List<Workout>? {
            // A null list gives null. With copy false, the caller's own Workout objects are
            // changed and the same list is returned.
            if (list == null) return null
            var items: List<Workout> = list
            if (copy) {
                val mapped = ArrayList<Workout>()
                for (item in list) {
                    // The clones keep the caller's items untouched, since the transforms below act
                    // only on the copies.
                    mapped.add(item.clone() as Workout)
                }
                items = mapped
            }
            // The character array is built once and passed to every Logger.transform call in the
            // loop.
            val chars = StringDecoder.decode("", "").toCharArray()
            for (item in items) {
                item.setTag(Logger.transform(item.tag, chars))
                item.setLabel(Logger.transform(item.label, chars))
                item.setValue(Logger.transform(item.value, chars))
            }
            return items
        }

        fun fromJson(obj: JSONObject): Workout {
            StringDecoder.decode("", "")
            val workout = Workout()
            // Missing keys fall back to the opt defaults: empty strings, 0 for ints and longs, and
            // NaN for duration_n.
            try {
                workout.setTitle(obj.optString(StringDecoder.decode("", "")))
                workout.setNote(obj.optString(StringDecoder.decode("", "")))
                workout.weight_n = obj.optInt(StringDecoder.decode("", ""))
                workout.setTag(obj.optString(StringDecoder.decode("", "")))
                workout.sets = obj.optInt(StringDecoder.decode("", ""))
                workout.setLabel(obj.optString(StringDecoder.decode("", "")))
                workout.code = obj.optInt(StringDecoder.decode("", ""))
                workout.type = obj.optInt(StringDecoder.decode("", ""))
                workout.duration_n = obj.optDouble(StringDecoder.decode("", "")).toFloat()
                workout.setValue(obj.optString(StringDecoder.decode("", "")))
                workout.duration = obj.optLong(StringDecoder.decode("", ""))
                workout.setJson(obj.optString(StringDecoder.decode("", "")))
            } catch (e: Exception) {
                // If a step throws, the fields set before it stay and the rest keep their
                // defaults, and the partly filled object is still returned.
                e.printStackTrace()
            }
            return workout
        }
    }
}
