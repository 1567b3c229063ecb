/*
 * Static helpers callable from Java, nearly all of them one-line forwards. Several names lead to
 * the same DateTimeUtils call, so changing one call changes every alias of it. The remaining
 * helpers have other jobs. They append values and decoded text to builders, or build Room queries
 * from two decoded SQL texts. Others hand a value to a callback or write a debug log. The object
 * keeps no state of its own.
 */
package app.util2

import android.util.Log
import androidx.room.RoomSQLiteQuery
import java.util.Calendar
import java.util.Date
import strings.StringDecoder

/**
 * Day arithmetic on millis, calendars and yyyyMMdd keys (over [DateTimeUtils]), and the small
 * string-building and callback helpers that the callers share under this name.
 */
object CalendarUtils {

    /**
     * startOfDay, startOfDayMillis and getStartOfDayMillis give the same result, since all three
     * call DateTimeUtils.getStartOfDay.
     */
    @JvmStatic
    fun startOfDay(millis: Long): Long = DateTimeUtils.getStartOfDay(millis)

    @JvmStatic
    fun startOfDayMillis(millis: Long): Long = DateTimeUtils.getStartOfDay(millis)

    @JvmStatic
    fun getStartOfDayMillis(millis: Long): Long = DateTimeUtils.getStartOfDay(millis)

    /**
     * Only the calendar's instant is passed on, so the result equals
     * startOfDay(calendar.timeInMillis) whatever the calendar's own zone.
     */
    @JvmStatic
    fun toDayStart(calendar: Calendar): Long = DateTimeUtils.getStartOfDay(calendar.timeInMillis)

    /**
     * startOfToday, todayStart and today all return DateTimeUtils.getTodayStart.
     */
    @JvmStatic
    fun startOfToday(): Long = DateTimeUtils.getTodayStart()

    @JvmStatic
    fun todayStart(): Long = DateTimeUtils.getTodayStart()

    @JvmStatic
    fun today(): Long = DateTimeUtils.getTodayStart()

    /**
     * The nullable millis is forwarded unchanged, so the meaning of null is decided by
     * DateTimeUtils.getStartOfDayInZone.
     */
    @JvmStatic
    fun startOfDayUtc(millis: Long?): Long = DateTimeUtils.getStartOfDayInZone(millis)

    @JvmStatic
    fun endOfDay(millis: Long): Long = DateTimeUtils.getEndOfDay(millis)

    /**
     * startOfDayCalendar and getStartOfDayCalendar are the same call.
     */
    @JvmStatic
    fun startOfDayCalendar(millis: Long?): Calendar = DateTimeUtils.getStartOfDayCalendar(millis)

    @JvmStatic
    fun getStartOfDayCalendar(millis: Long?): Calendar = DateTimeUtils.getStartOfDayCalendar(millis)

    @JvmStatic
    @JvmOverloads
    fun getCalendar(millis: Long? = null, useZone: Boolean = false): Calendar = DateTimeUtils.getCalendar(millis, useZone)

    /**
     * Only millis reaches DateTimeUtils.getLocalCalendar, so the result matches toCalendar(millis,
     * flags) for the same millis.
     */
    @JvmStatic
    @JvmOverloads
    fun getCalendarOrNow(millis: Long? = null, flags: Int = 0): Calendar = DateTimeUtils.getLocalCalendar(millis)

    /**
     * The two toCalendar overloads differ by the type of their second argument. toCalendar(t, 0)
     * goes to getLocalCalendar, while toCalendar(t, true) goes to getCalendar with the zone flag.
     */
    @JvmStatic
    fun toCalendar(millis: Long?, flags: Int): Calendar = DateTimeUtils.getLocalCalendar(millis)

    @JvmStatic
    fun toCalendar(millis: Long?, useZone: Boolean): Calendar = DateTimeUtils.getCalendar(millis, useZone)

    @JvmStatic
    fun addDays(millis: Long, days: Int): Long = DateTimeUtils.addDays(millis, days)

    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean = DateTimeUtils.isSameDay(first, second)

    @JvmStatic
    fun isSameWeek(first: Long, second: Long): Boolean = DateTimeUtils.isSameWeek(first, second)

    /**
     * This is true exactly when DateTimeUtils.monthsBetween gives 0 for the pair.
     */
    @JvmStatic
    fun isSameMonth(first: Long, second: Long): Boolean =
        DateTimeUtils.monthsBetween(first, second) == 0

    /**
     * daysBetween and dayIndex are the same call.
     */
    @JvmStatic
    fun daysBetween(start: Long, end: Long): Int = DateTimeUtils.daysBetweenMillis(start, end)

    @JvmStatic
    fun dayIndex(start: Long, end: Long): Int = DateTimeUtils.daysBetweenMillis(start, end)

    /**
     * This Date form returns a Long, while the millis forms above return an Int.
     */
    @JvmStatic
    fun daysBetweenDates(start: Date, end: Date): Long = DateTimeUtils.daysBetween(start, end)

    /**
     * weeksBetween and weekIndex are the same call.
     */
    @JvmStatic
    fun weeksBetween(start: Long, end: Long): Int = DateTimeUtils.weeksBetween(start, end)

    @JvmStatic
    fun weekIndex(start: Long, end: Long): Int = DateTimeUtils.weeksBetween(start, end)

    /**
     * monthsBetween and monthIndex are the same call.
     */
    @JvmStatic
    fun monthsBetween(start: Long, end: Long): Int = DateTimeUtils.monthsBetween(start, end)

    @JvmStatic
    fun monthIndex(start: Long, end: Long): Int = DateTimeUtils.monthsBetween(start, end)

    @JvmStatic
    fun hoursMinutesToMillis(hours: Int, minutes: Int): Long = DateTimeUtils.hoursMinutesToMillis(hours, minutes)

    @JvmStatic
    fun dateToMillis(year: Int, month: Int, day: Int): Long = DateTimeUtils.getStartOfDate(year, month, day)

    @JvmStatic
    fun formatTime(millis: Long): String = DateTimeUtils.formatHourMinute(millis)

    // yyyyMMdd keys
    @JvmStatic
    fun toDateKey(millis: Long): Long = DateTimeUtils.toDateKey(millis)

    /**
     * toYyyymmdd gives the same key as toDateKey for the same millis.
     */
    @JvmStatic
    fun toYyyymmdd(millis: Long): Long = DateTimeUtils.toDateKey(millis)

    /**
     * calendarToYyyymmdd, dataToCalendar, getDateInt and toDayKey all pass a Calendar to
     * DateTimeUtils.toDateKey.
     */
    @JvmStatic
    fun calendarToYyyymmdd(calendar: Calendar): Long = DateTimeUtils.toDateKey(calendar)

    @JvmStatic
    fun dataToCalendar(calendar: Calendar): Long = DateTimeUtils.toDateKey(calendar)

    @JvmStatic
    fun getDateInt(calendar: Calendar): Long = DateTimeUtils.toDateKey(calendar)

    @JvmStatic
    fun toDayKey(calendar: Calendar): Long = DateTimeUtils.toDateKey(calendar)

    /**
     * yyyymmddToCalendar and yyyyMmDdToCalendarInTheDay both forward the key and the clear flag to
     * parseDateKey.
     */
    @JvmStatic
    fun yyyymmddToCalendar(dateKey: Long, clear: Boolean): Calendar = DateTimeUtils.parseDateKey(dateKey, clear)

    @JvmStatic
    fun yyyyMmDdToCalendarInTheDay(dateKey: Long, clear: Boolean): Calendar = DateTimeUtils.parseDateKey(dateKey, clear)

    @JvmStatic
    fun yyyymmddToCalendarUtc(dateKey: Long): Calendar = DateTimeUtils.parseDateKeyInZone(dateKey)

    // Sets the given calendar to the first time and returns a new calendar at the second.
    @JvmStatic
    fun withTimes(calendar: Calendar, first: Long, second: Long): Calendar {
        // The caller's calendar is changed in place. The returned calendar is a separate instance
        // in the default zone, set to second. withTimes(c, 1000, 2000) leaves c at 1000 and
        // returns a calendar at 2000.
        calendar.timeInMillis = first
        val other = Calendar.getInstance()
        other.timeInMillis = second
        return other
    }

    /**
     * toCalendar, calendarOf, calendarAt, anchorCalendar, applyTimestamp, applyTimes and align all
     * pass straight through to withTimes.
     */
    @JvmStatic
    fun toCalendar(calendar: Calendar, first: Long, second: Long): Calendar = withTimes(calendar, first, second)

    @JvmStatic
    fun calendarOf(calendar: Calendar, first: Long, second: Long): Calendar = withTimes(calendar, first, second)

    @JvmStatic
    fun calendarAt(calendar: Calendar, first: Long, second: Long): Calendar = withTimes(calendar, first, second)

    @JvmStatic
    fun anchorCalendar(calendar: Calendar, first: Long, second: Long): Calendar = withTimes(calendar, first, second)

    @JvmStatic
    fun applyTimestamp(calendar: Calendar, first: Long, second: Long): Calendar = withTimes(calendar, first, second)

    @JvmStatic
    fun applyTimes(calendar: Calendar, first: Long, second: Long): Calendar = withTimes(calendar, first, second)

    @JvmStatic
    fun align(calendar: Calendar, first: Long, second: Long): Calendar = withTimes(calendar, first, second)

    @JvmStatic
    fun setFieldsAndGetMillis(calendar: Calendar, field: Int, value: Int, secondField: Int, secondValue: Int): Long {
        // The fields are set in order, so if both name the same field the second value wins. A
        // lenient Calendar rolls out-of-range values over, so HOUR_OF_DAY 25 lands at 1 the next
        // day.
        calendar.set(field, value)
        calendar.set(secondField, secondValue)
        return calendar.timeInMillis
    }

    /**
     * Same as setFieldsAndGetMillis, and it also changes the caller's calendar.
     */
    @JvmStatic
    fun timeOfDayMillis(calendar: Calendar, field: Int, value: Int, secondField: Int, secondValue: Int): Long =
        setFieldsAndGetMillis(calendar, field, value, secondField, secondValue)

    // String building: the value, then the hidden text that follows it.
    @JvmStatic
    fun concat(builder: StringBuilder, text: String, key: String): String =
        builder.append(StringDecoder.decode(text, key)).toString()

    /**
     * Unlike the helpers around it, this joins the two texts as given, with no decoding.
     */
    @JvmStatic
    fun newBuilder(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)

    @JvmStatic
    fun appendLong(builder: StringBuilder, value: Long, text: String, key: String) {
        // The number goes in before the decoded text, so 42 is written as "42" followed by that
        // text.
        builder.append(value)
        builder.append(StringDecoder.decode(text, key))
    }

    @JvmStatic
    fun appendInt(builder: StringBuilder, value: Int, text: String, key: String) {
        builder.append(value)
        builder.append(StringDecoder.decode(text, key))
    }

    @JvmStatic
    fun appendValue(builder: StringBuilder, value: Any?, text: String, key: String) {
        // StringBuilder.append on a null value writes the text "null".
        builder.append(value)
        builder.append(StringDecoder.decode(text, key))
    }

    /**
     * appendNumber and appendFields behave exactly like appendValue.
     */
    @JvmStatic
    fun appendNumber(builder: StringBuilder, value: Any?, text: String, key: String) = appendValue(builder, value, text, key)

    @JvmStatic
    fun appendFields(builder: StringBuilder, value: Any?, text: String, key: String) = appendValue(builder, value, text, key)

    // Room queries whose SQL is held as two hidden texts.
    @JvmStatic
    fun builderd(text: String, key: String, text2: String, key2: String, argCount: Int): RoomSQLiteQuery =
        RoomSQLiteQuery.acquire(StringDecoder.decode(text, key) + StringDecoder.decode(text2, key2), argCount)

    /**
     * buildQuery and acquireQuery are the same as builderd. The two decoded parts are joined with
     * nothing between them, and argCount tells Room how many positional arguments the query will
     * bind.
     */
    @JvmStatic
    fun buildQuery(text: String, key: String, text2: String, key2: String, argCount: Int): RoomSQLiteQuery =
        builderd(text, key, text2, key2, argCount)

    @JvmStatic
    fun acquireQuery(text: String, key: String, text2: String, key2: String, argCount: Int): RoomSQLiteQuery =
        builderd(text, key, text2, key2, argCount)

    // Hands the value to the callback.
    @JvmStatic
    fun <T> invokeAction(text: String, key: String, action: (T) -> Any?, value: T) {
        // The callback's return value is discarded.
        action(value)
    }

    @JvmStatic
    fun <T> dispatch(text: String, key: String, action: (T) -> Any?, value: T) {
        // Same as invokeAction; the return value is dropped.
        action(value)
    }

    @JvmStatic
    fun <T> invokeCallback(text: String, key: String, action: (T) -> Any?, value: T) {
        // Same as invokeAction; the return value is dropped.
        action(value)
    }

    @JvmStatic
    fun log(
        text: String, key: String, text2: String, key2: String,
        text3: String, key3: String, text4: String, tag: String, message: String
    ) {
        // Only tag and message reach the log, at debug level.
        Log.d(tag, message)
    }
}
