package fasting

import app.model.DateStamp
import app.model.DayLog
import app.model.Task
import java.util.concurrent.ConcurrentHashMap

/**
 * What the app has already loaded, kept for the next screen that shows it, each map keyed by the start of
 * its day: the day's weight ([cacheKey]), food records ([cache]), recent sports ([sportCache]) and step
 * day log ([defaultExpiry]); the weight list ([weightList]) and the start weight of the plan ([startWeight]).
 */
object WeightCache {

    @JvmField
    val cacheKey = ConcurrentHashMap<Long, Float>()

    @JvmField
    val cache = ConcurrentHashMap<Long, List<Task>>()

    @JvmField
    val sportCache = ConcurrentHashMap<Long, List<*>>()

    @JvmField
    val defaultExpiry = ConcurrentHashMap<Long, DayLog>()

    @JvmField
    val weightList = ArrayList<DateStamp>()

    @JvmField
    var startWeight: Float? = null

    val tasks: ConcurrentHashMap<Long, List<Task>>
        get() = cache

    @get:JvmName("dayLogsValue")
    val dayLogs: ConcurrentHashMap<Long, DayLog>
        get() = defaultExpiry

    fun getDailyValues() = cacheKey

    fun getDayLogs() = defaultExpiry

    fun getTasksByDay() = cache

    fun getSessionsByDay() = sportCache

    fun getCachedWeights(): ArrayList<DateStamp>? = weightList.takeIf { it.isNotEmpty() }

    fun getCachedRecords(): ArrayList<DateStamp>? = getCachedWeights()

    @JvmStatic
    fun <T : Any> put(value: T, key: Long, map: ConcurrentHashMap<Long, in T>) {
        map[key] = value
    }

    @JvmStatic
    fun <T : Any> store(value: T, key: Long, map: ConcurrentHashMap<Long, in T>) = put(value, key, map)
}
