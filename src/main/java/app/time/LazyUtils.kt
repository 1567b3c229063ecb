package app.time

import java.util.Calendar

/**
 * Day keys of the step records: a day is stored as year * 10000 + month * 100 + day of month,
 * in the device's time zone.
 */
object LazyUtils {

    /** Held while the day of the step records is being changed. */
    @JvmField
    val lock = Any()

    @JvmStatic
    fun toDateKey(timeMillis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMillis
        return calendar.get(Calendar.YEAR) * 10000L +
            (calendar.get(Calendar.MONTH) + 1) * 100L +
            calendar.get(Calendar.DAY_OF_MONTH)
    }

    @JvmStatic
    fun startOfDay(timeMillis: Long): Long = toDateKey(timeMillis)

    @JvmStatic
    fun dayStart(timeMillis: Long): Long = toDateKey(timeMillis)

    /** Local midnight of the day key. */
    @JvmStatic
    fun toCalendar(dateKey: Long): Calendar {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(
            (dateKey / 10000).toInt(),
            (dateKey / 100 % 100).toInt() - 1,
            (dateKey % 100).toInt()
        )
        return calendar
    }

    /** Whole days from the day key [from] to the day key [to]; negative when [to] is earlier. */
    @JvmStatic
    fun dayDiff(from: Long, to: Long): Int {
        val start = toCalendar(from)
        val end = toCalendar(to)
        // Noon on both sides keeps a daylight-saving shift from changing the count.
        start.set(Calendar.HOUR_OF_DAY, 12)
        end.set(Calendar.HOUR_OF_DAY, 12)
        return Math.round((end.timeInMillis - start.timeInMillis) / 86400000.0).toInt()
    }
}
