/*
 * Holds a scheduled entry tied to a Product: its times, priority, type id, scale, a cached value
 * and some text fields. populate (also called through assign) copies the product's title, sets the
 * expiry and deadline from the clock and a window, and caches the unit value for the type id. The
 * warm, base, peak and cool values are not cached; they are computed again from owner on each
 * read. TaskHelper parses entries from JSON, runs titles through Logger.transform for one task or
 * a whole list, and maps a timestamp to a point near the end of its day.
 */
package app.model

import app.codec.Logger
import strings.StringDecoder
import app.util2.CalendarUtils
import org.json.JSONObject

class Task : Cloneable {

    /**
     * fromJson sets this to -1 when the key is missing.
     */
    var firstSeen: Long = 0L
    var expiresAt: Long = 0L
    /**
     * Once positive, this value is kept: populate writes it only while it is zero or negative.
     */
    @JvmField
    var deadline: Long = 0L
    var priority: Int = 0
    var typeId: Int = 0

    /**
     * Cached when populate runs, and 100 when the product has no unit for the type id.
     */
    var value: Float = 0f

    /**
     * The derived values below come from this owner. While it is null, each of them reads as 0.
     */
    var owner: Product? = null


    var title: String? = StringDecoder.decode("", "")

    var scale: Float = 1.0f
    var tag: String? = ""

    var category: String? = ""

    var notes: String? = ""
    var source: String? = ""
    var summary: String? = ""

    var detail: String? = ""

    companion object {
        @JvmField val KEY_X: String = StringDecoder.decode("", "")
        @JvmField val KEY_Y: String = StringDecoder.decode("", "")
        @JvmField val KEY_Z: String = StringDecoder.decode("", "")

        @JvmField val KEY_A: String = StringDecoder.decode("", "")
        @JvmField val KEY_B: String = StringDecoder.decode("", "")
        @JvmField val KEY_C: String = StringDecoder.decode("", "")

        @JvmField val KEY_D: String = StringDecoder.decode("", "")
        @JvmField val KEY_E: String = StringDecoder.decode("", "")
        @JvmField val KEY_F: String = StringDecoder.decode("", "")

        // TaskHelper.remainingMinutes (an entry's start time for its day) as the food pages call it.
        fun remainingMinutes(timestamp: Long): Long = TaskHelper.remainingMinutes(timestamp)
        /**
         * This makes the same call as remainingMinutes under a different name.
         */
        fun resolveDate(timestamp: Long): Long = TaskHelper.remainingMinutes(timestamp)
    }

    // populate under the name the food detail page calls it by.
    fun assign(item: Product, start: Long, window: Int, level: Int, relevance: Float, entityId: Int) =
        populate(item, start, window, level, relevance, entityId)

    fun populate(item: Product, start: Long, window: Int, level: Int, relevance: Float, entityId: Int) {
        title = item.title

        val now = System.currentTimeMillis()
        // The window is added in the same unit as currentTimeMillis. For example, with now at
        // 1,000,000 and a window of 60,000, expiresAt becomes 1,060,000.
        this.expiresAt = now + window

        // A non-negative start anchors the deadline at start plus window, so 500,000 and 60,000
        // give 560,000. A negative start falls back to expiresAt instead.
        val fallbackDeadline = if (start >= 0L) start + window else this.expiresAt;
        if (this.deadline <= 0L)
           this.deadline = fallbackDeadline

        this.priority = level
        this.scale = relevance
        this.typeId = entityId

        // If unitFor returns null, value becomes 100. Otherwise value is the unit's scale result
        // for the relevance that was just stored in scale.
        val u = item.unitFor(entityId)
        this.value = u?.scale(scale) ?: 100f;
    }

    /**
     * Each read asks owner again, so the result follows later changes to owner, typeId or scale. A
     * null anywhere along the chain gives 0.
     */
    val warmValue: Float
        get() = owner?.variantFor(typeId, StringDecoder.decode("", ""), scale)?.scale ?: 0f

    val baseValue: Float
        get() = owner?.priceAt(scale, typeId)?.scale ?: 0f

    val peakValue: Float
        get() = owner?.variantFor(typeId, StringDecoder.decode("", ""), scale)?.scale ?: 0f

    val coolValue: Float
        get() = owner?.variantFor(typeId, StringDecoder.decode("", ""), scale)?.scale ?: 0f

    /**
     * This is a shallow copy: a cloned task shares the same owner Product as the original.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    object TaskHelper {
        @JvmStatic
        fun decodeTitle(task: Task?): Task? {
            // Changes the task in place and returns the same object. A null task returns null and
            // nothing is touched.
            return task?.apply {
                val key = StringDecoder.decode("", "").toCharArray()
                val newTitle = Logger.transform(title, key)
                title = newTitle
            }
        }

        @JvmStatic
        fun decodeAll(sources: List<Task>?, forceClone: Boolean): List<Task> {
            if (sources == null) {
                return ArrayList()
            }

            var tasks = sources;
            if (forceClone) {
                val cloned = ArrayList<Task>()
                for (t in sources) {
                    cloned.add(t.clone() as Task)
                }
                tasks = cloned
            }

            val key = StringDecoder.decode("", "").toCharArray()
            for (t in tasks) {
                val newTitle = Logger.transform(t.title, key)
                t.title = newTitle
            }

            return tasks
        }

        /**
         * Returns -1 for a negative timestamp or for one that falls on today's date. Otherwise it
         * returns CalendarUtils.endOfDay for that timestamp's day, minus 2.
         */
        fun remainingMinutes(timestamp: Long): Long {
            if (timestamp >= 0L) {
                val now = System.currentTimeMillis()
                if (!CalendarUtils.isSameDay(now, timestamp)) {
                    val endOfDay = CalendarUtils.endOfDay(timestamp)
                    return endOfDay - 2;
                }
            }

            return -1;
        }

        fun fromJson(json: JSONObject): Task {
            val res = Task()
            try {
                // A missing first-seen time reads as -1, and missing expiry and deadline read as
                // 0. A deadline of 0 lets a later populate fill it in.
                res.firstSeen = json.optLong(StringDecoder.decode("", ""), -1)
                res.expiresAt = json.optLong(StringDecoder.decode("", ""), 0)
                res.deadline = json.optLong(StringDecoder.decode("", ""), 0)

                val title = json.optString(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                res.title = title

                res.priority = json.optInt(StringDecoder.decode("", ""), 0)
                res.typeId = json.optInt(StringDecoder.decode("", ""), 0)
                // Missing value and scale default to 0 here, unlike the scale of 1.0 that a new
                // Task starts with.
                res.value = json.optDouble(StringDecoder.decode("", ""), 0.0).toFloat()

                val scalePrice = json.optDouble(StringDecoder.decode("", ""), 0.0).toFloat()
                res.scale = scalePrice

                val tag = json.optString(StringDecoder.decode("", ""), "")
                res.tag = tag

            } catch (e: Exception) {
                // The exception is printed and swallowed, so a task with partly filled fields is
                // returned.
                e.printStackTrace()
            }

            return res
        }
    }
}
