/*
 * Date and time helpers built on java.util.Calendar in the device's default zone, with some
 * methods switching to a fixed zone named by a decoded string. Day comparisons first move both
 * instants to midnight through CalendarUtils.startOfDay or getStartOfDay. They then compare
 * millis, or divide by a day's or week's length and round, so a 23- or 25-hour day still counts as
 * one. Calendar dates are also packed into yyyyMMdd numbers by toDateKey and unpacked by
 * parseDateKey. Display methods pick their format from LocaleUtils, the unit-system setting and
 * the year of the timestamp.
 */
package app.util2

import android.content.Context
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.Settings2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import strings.StringDecoder
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.roundToLong

object DateTimeUtils {

    /**
     * Labels a day relative to now. Both instants are truncated to midnight first, so any time on
     * the current calendar day gets the today label. The yesterday branch needs both a one-day gap
     * from CalendarUtils.daysBetween and the target lying before now, so a target one day ahead
     * falls through to the year check instead.
     */
    fun getRelativeDate (
        context: Context,
        timestamp: Long
    ): String {

        val now = Calendar.getInstance()
        now.timeInMillis = CalendarUtils.startOfDay(
            System.currentTimeMillis()
        )

        val target = Calendar.getInstance()
        target.timeInMillis = CalendarUtils.startOfDay(timestamp)

        return when {

            now.timeInMillis == target.timeInMillis ->
                context.getString(R.string.label_for_today)

            CalendarUtils.daysBetween(
                now.timeInMillis,
                target.timeInMillis
            ) == 1 &&
                    target.timeInMillis < now.timeInMillis ->

                context.getString(R.string.label_for_yesterday)

            // A target in the current calendar year uses LocaleUtils.getDateFormat; every other
            // year, past or future, goes to the else branch.
            target.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> {

                LocaleUtils
                    .getDateFormat(context)
                    .format(target.time)

            }

            else -> {

                // Any other year is formatted with the formatter from LocaleUtils.getTimeFormat,
                // applied to the midnight-truncated target.
                LocaleUtils
                    .getTimeFormat(context)
                    .format(target.time)

            }

        }
    }

    // Reads hour and minute in a fixed zone and formats them with the pattern chosen by the settings.
    fun formatTime(context: Context, timestamp: Long): String = formatTime(timestamp, context)

    /**
     * The hour and minute are read in the fixed zone and copied onto a fresh local Calendar that
     * keeps today's date and the current seconds. The output therefore shows the wall-clock time
     * of that zone rather than of the device. An imperial unit setting selects one decoded
     * pattern, and any other setting selects the other.
     */
    fun formatTime(timestamp: Long, context: Context): String {
        val number: Long? = timestamp
        val source = Calendar.getInstance()
        source.timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
        if (number != null) {
            source.timeInMillis = number
        }
        val hour = source.get(Calendar.HOUR_OF_DAY)
        val minute = source.get(Calendar.MINUTE)
        val locale = LocaleUtils.getLocale(context)
        val pattern = if (AppSettings.getInstance(context).getUnitSystem() == UnitSystem2.IMPERIAL) {
            StringDecoder.decode("", "")
        } else {
            StringDecoder.decode("", "")
        }
        val format: DateFormat = LocaleUtils.createDateFormat(pattern, locale)
        val target = Calendar.getInstance()
        target.set(Calendar.HOUR_OF_DAY, hour)
        target.set(Calendar.MINUTE, minute)
        return format.format(target.time)
    }

    /**
     * Builds a locale-appropriate pattern from a decoded skeleton with getBestDateTimePattern.
     * When applyTimeZone is true the formatter uses the fixed zone; when false it uses the device
     * default, which is what every call inside this object passes.
     */
    fun formatCurrentYearDate(timestamp: Long, locale: Locale, applyTimeZone: Boolean): String {
        val format: DateFormat = SimpleDateFormat(
            android.text.format.DateFormat.getBestDateTimePattern(locale, StringDecoder.decode("", "")),
            locale
        )
        if (applyTimeZone) {
            format.timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
        }
        return format.format(Date(timestamp))
    }

    /**
     * Same steps as formatCurrentYearDate but with its own decoded skeleton; formatDateSmart and
     * getDateText send timestamps from other years here.
     */
    fun formatOtherYearDate(timestamp: Long, locale: Locale, applyTimeZone: Boolean): String {
        val format: DateFormat = SimpleDateFormat(
            android.text.format.DateFormat.getBestDateTimePattern(locale, StringDecoder.decode("", "")),
            locale
        )
        if (applyTimeZone) {
            format.timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
        }
        return format.format(Date(timestamp))
    }

    /** A day's date for the history lists: without the year in the current year, with it otherwise. */
    fun formatDateSmart(context: Context, timestamp: Long): String {
        val locale = LocaleUtils.getLocale(context)
        // The year is read in the device zone and compared with the current year, so a timestamp
        // from last December, formatted in January, takes the other-year format.
        val year = Calendar.getInstance().apply { timeInMillis = timestamp }.get(Calendar.YEAR)
        return if (year == Calendar.getInstance().get(Calendar.YEAR)) formatCurrentYearDate(timestamp, locale, false)
        else formatOtherYearDate(timestamp, locale, false)
    }

    /**
     * Both sides are truncated by CalendarUtils.startOfDay, so equality means the same local
     * calendar day; for example, 00:01 and 23:59 of one day match.
     */
    fun isToday(timestamp: Long): Boolean {
        val now = Calendar.getInstance()
        now.timeInMillis = CalendarUtils.startOfDay(System.currentTimeMillis())
        val target = Calendar.getInstance()
        target.timeInMillis = CalendarUtils.startOfDay(timestamp)
        return now.timeInMillis == target.timeInMillis
    }

    /**
     * Reads the day in the device zone without padding, so the fifth of a month gives "5", not
     * "05".
     */
    fun getDayOfMonth(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return calendar.get(Calendar.DAY_OF_MONTH).toString()
    }

    fun getTimeText(context: Context, timestamp: Long): String {
        return formatTime(timestamp, context)
    }

    /**
     * Makes the same year choice as formatDateSmart, but takes both calendars from
     * CalendarUtils.getCalendar.
     */
    fun getDateText(context: Context, timestamp: Long): String {
        val current = CalendarUtils.getCalendar()
        val target = CalendarUtils.getCalendar(timestamp)
        return if (current.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
            formatCurrentYearDate(timestamp, LocaleUtils.getLocale(context), false)
        } else {
            formatOtherYearDate(timestamp, LocaleUtils.getLocale(context), false)
        }
    }

    /**
     * Uses three ranges. Under 60 minutes, one of two resources is chosen by whether the count
     * exceeds 1, so 0 and 1 share a resource. Under 1440 (a day), the minutes are split into whole
     * hours and a remainder: 125 gives 2 and 5 with the resource for a remainder above 1, while
     * 120 uses the hours-only resource. From 1440 up, only whole days are shown through integer
     * division, so 2000 gives 1 and drops the rest. Strings come from FastingApp.instance, which
     * must already exist.
     */
    fun formatDuration(minutes: Int): String {
        val context: Context = FastingApp.instance
        return if (minutes < 60) {
            context.getString(if (minutes > 1) 2131822183 else 2131822181, minutes.toString())
        } else if (minutes < 1440) {
            val hours = minutes / 60
            val rest = minutes % 60
            if (rest == 0) {
                context.getString(2131822290, hours.toString())
            } else {
                context.getString(if (rest > 1) 2131822280 else 2131822279, hours.toString(), rest.toString())
            }
        } else {
            context.getString(2131822273, (minutes / 1440).toString())
        }
    }

    // Returns year, month and day of month.
    fun splitDate(timestamp: Long): Array<Int> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        return arrayOf(calendar.get(Calendar.YEAR), month, day)
    }

    // Formats the date and replaces the part produced by the fixed pattern with the given text.
    fun formatDateReplacing(activity: Context, replacement: String, timestamp: Long): String {
        val locale = LocaleUtils.getLocale(activity)
        val part = SimpleDateFormat(StringDecoder.decode("", ""), locale).format(Date(timestamp))
        val full = SimpleDateFormat(
            android.text.format.DateFormat.getBestDateTimePattern(locale, LocaleUtils.getDateSkeleton(activity)),
            locale
        ).format(Date(timestamp))
        return if (full.indexOf(part) >= 0) full.replace(part, replacement) else full
    }


    /**
     * The month is zero-based, and the fields are set in the device zone. A lenient Calendar rolls
     * over out-of-range values, so day 32 of month index 0 lands on the first of month index 1.
     */
    fun getStartOfDate(year: Int, month: Int, day: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** 把指定时区下的日期时间字段搬到本地日历的同名字段上。 */
    fun convertZoneToLocal(millis: Long): Long {
        val source = Calendar.getInstance()
        source.timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
        source.timeInMillis = millis
        val calendar = getStartOfDayCalendar(null)
        calendar.set(Calendar.YEAR, source.get(Calendar.YEAR))
        calendar.set(Calendar.MONTH, source.get(Calendar.MONTH))
        calendar.set(Calendar.DAY_OF_YEAR, source.get(Calendar.DAY_OF_YEAR))
        calendar.set(Calendar.HOUR_OF_DAY, source.get(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, source.get(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, source.get(Calendar.SECOND))
        calendar.set(Calendar.MILLISECOND, source.get(Calendar.MILLISECOND))
        return calendar.timeInMillis
    }

    /** 不足十天时按时长取时分，否则按本地时间取时分，格式为 HH:mm。 */
    fun formatHourMinute(millis: Long): String {
        val builder: StringBuilder
        // Below ten days (864000000 ms) the value is read as a duration, with hours taken modulo a
        // day: 93900000 ms (26 h 5 min) prints 02:05. Larger values are read as instants in the
        // device zone.
        if (millis < 864000000L) {
            val hours = (millis % 86400000L / 3600000L).toInt()
            val minutes = (millis % 3600000L / 60000L).toInt()
            val hourText = if (hours < 10) "0$hours" else hours.toString()
            val minuteText = if (minutes < 10) "0$minutes" else minutes.toString()
            builder = StringBuilder()
            builder.append(hourText)
            builder.append(':')
            builder.append(minuteText)
        } else {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = millis
            val hours = calendar.get(Calendar.HOUR_OF_DAY)
            val minutes = calendar.get(Calendar.MINUTE)
            val hourText = if (hours < 10) "0$hours" else hours.toString()
            val minuteText = if (minutes < 10) "0$minutes" else minutes.toString()
            builder = StringBuilder()
            builder.append(hourText)
            builder.append(':')
            builder.append(minuteText)
        }
        return builder.toString()
    }

    /** 按 yyyyMMdd 形式的数值解析日期。 */
    fun parseDateKey(dateKey: Long, clear: Boolean): Calendar {
        // The key is split by division. For example, a key ending in 1207 gives day 7 and month
        // index 12 - 1 = 11, and the year is the key divided by 10000. Without clear, the current
        // time of day is kept; with clear, the result is midnight in the device zone.
        val calendar = Calendar.getInstance()
        val hundred = 100L
        val day = (dateKey % hundred).toInt()
        val month = (dateKey / hundred % hundred).toInt() - 1
        val tenThousand = 10000L
        val year = (dateKey / tenThousand % tenThousand).toInt()
        if (clear) {
            calendar.clear()
        }
        calendar.set(year, month, day)
        return calendar
    }

    fun toDateKey(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        return toDateKey(calendar)
    }

    /**
     * Both dates are truncated to midnight, and the absolute difference is divided by a day's
     * millis (8.64E07) and rounded. The argument order does not matter, and a 23- or 25-hour day
     * still yields a whole count.
     */
    fun daysBetween(start: Date, end: Date): Long {
        val first = Calendar.getInstance()
        first.time = start
        first.set(Calendar.HOUR_OF_DAY, 0)
        first.set(Calendar.MINUTE, 0)
        first.set(Calendar.SECOND, 0)
        first.set(Calendar.MILLISECOND, 0)
        val second = Calendar.getInstance()
        second.time = end
        second.set(Calendar.HOUR_OF_DAY, 0)
        second.set(Calendar.MINUTE, 0)
        second.set(Calendar.SECOND, 0)
        second.set(Calendar.MILLISECOND, 0)
        val days = abs(second.time.time - first.time.time) / 8.64E07
        return days.roundToLong()
    }

    /**
     * Mutates the passed calendar and leaves it at 23:59:59.999. The calendar's own zone decides
     * which day that is.
     */
    fun getEndOfDay(calendar: Calendar, millis: Long): Long {
        calendar.timeInMillis = millis
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }

    fun getStartOfDay(millis: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * A null argument means now. The zone is switched after the instant is set, so midnight is
     * taken in the fixed zone for that same instant. An instant that already falls on the next day
     * there gives that day's midnight.
     */
    fun getStartOfDayInZone(millis: Long?): Long {
        val calendar = Calendar.getInstance()
        if (millis != null) {
            calendar.timeInMillis = millis
        }
        calendar.timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
        // 读取一次字段，使其按新时区重新计算
        calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Only the year and month count, and the result is absolute. From month index 11 of one year
     * to month index 0 of the next, (-1)*12 + 11 = -1, which gives 1.
     */
    fun monthsBetween(start: Long, end: Long): Int {
        val first = getStartOfDayCalendar(null)
        first.timeInMillis = start
        val second = getStartOfDayCalendar(null)
        second.timeInMillis = end
        val monthDiff = first.get(Calendar.MONTH) - second.get(Calendar.MONTH)
        return abs((first.get(Calendar.YEAR) - second.get(Calendar.YEAR)) * 12 + monthDiff)
    }

    /**
     * A null argument means now. The bare timeInMillis read makes Calendar recompute from the
     * changed fields before the calendar is returned.
     */
    fun getStartOfDayCalendar(millis: Long?): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis ?: System.currentTimeMillis()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.timeInMillis
        return calendar
    }

    /**
     * Compares day of year, month and year in the device zone. Day of year together with year
     * decides the result; the month check can only return false earlier.
     */
    fun isSameDay(first: Long, second: Long): Boolean {
        val firstCalendar = Calendar.getInstance()
        firstCalendar.timeInMillis = first
        val secondCalendar = Calendar.getInstance()
        secondCalendar.timeInMillis = second
        if (firstCalendar.get(Calendar.DAY_OF_YEAR) != secondCalendar.get(Calendar.DAY_OF_YEAR)) {
            return false
        }
        if (firstCalendar.get(Calendar.MONTH) != secondCalendar.get(Calendar.MONTH)) {
            return false
        }
        return firstCalendar.get(Calendar.YEAR) == secondCalendar.get(Calendar.YEAR)
    }

    /**
     * Each instant is moved back by DAY_OF_WEEK - 1 days. Calendar numbers Sunday as 1, so Sunday
     * is treated as the week start whatever the locale; a Wednesday (4) moves back 3 days. The two
     * Sundays are then compared as days.
     */
    fun isSameWeek(first: Long, second: Long): Boolean {
        val firstCalendar = Calendar.getInstance()
        firstCalendar.timeInMillis = first
        val secondCalendar = Calendar.getInstance()
        secondCalendar.timeInMillis = second
        firstCalendar.add(Calendar.DAY_OF_YEAR, -firstCalendar.get(Calendar.DAY_OF_WEEK) + 1)
        secondCalendar.add(Calendar.DAY_OF_YEAR, -secondCalendar.get(Calendar.DAY_OF_WEEK) + 1)
        return isSameDay(firstCalendar.timeInMillis, secondCalendar.timeInMillis)
    }

    /**
     * Adds calendar days, so across a daylight-saving change the wall-clock time is kept rather
     * than a multiple of 24 hours. Zero returns the input as it is.
     */
    fun addDays(millis: Long, days: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        if (days != 0) {
            calendar.add(Calendar.DAY_OF_MONTH, days)
        }
        return calendar.timeInMillis
    }

    /**
     * Calculated in Long: 1 hour 30 minutes gives 5400000.
     */
    fun hoursMinutesToMillis(hours: Int, minutes: Int): Long {
        return minutes * 60000L + hours * 3600000L
    }

    /** 在指定时区下按 yyyyMMdd 形式的数值解析日期。 */
    fun parseDateKeyInZone(dateKey: Long): Calendar {
        val hundred = 100L
        val day = (dateKey % hundred).toInt()
        val month = (dateKey / hundred % hundred).toInt() - 1
        val tenThousand = 10000L
        val year = (dateKey / tenThousand % tenThousand).toInt()
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
        calendar.set(year, month, day)
        return calendar
    }

    /**
     * The zone is set before the instant, so with useZone the fields are read in the fixed zone. A
     * null millis value keeps the current time.
     */
    fun getCalendar(millis: Long?, useZone: Boolean): Calendar {
        val calendar = Calendar.getInstance()
        if (useZone) {
            calendar.timeZone = TimeZone.getTimeZone(StringDecoder.decode("", ""))
        }
        if (millis != null) {
            calendar.timeInMillis = millis
        }
        return calendar
    }

    fun getLocalCalendar(millis: Long? = null): Calendar {
        return getCalendar(millis, false)
    }

    /**
     * Makes the month one-based and packs the fields as yyyyMMdd: year Y, month index 2 and day 9
     * give Y*10000 + 309.
     */
    fun toDateKey(calendar: Calendar): Long {
        val year = calendar.get(Calendar.YEAR).toLong()
        return (calendar.get(Calendar.MONTH) + 1L) * 100 + year * 10000 + calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Does the same as daysBetween, but takes millis and returns an Int, rounding the absolute
     * midnight-to-midnight gap.
     */
    fun daysBetweenMillis(start: Long, end: Long): Int {
        val startOfFirst = getStartOfDay(start)
        return abs((getStartOfDay(end) - startOfFirst) * 1.0 / 86400000L).roundToInt()
    }

    fun getEndOfDay(millis: Long): Long {
        val calendar = Calendar.getInstance()
        return getEndOfDay(calendar, millis)
    }

    fun getTodayStart(): Long {
        return getStartOfDay(System.currentTimeMillis())
    }

    /**
     * Both ends go to midnight and then back to their week's Sunday, as in isSameWeek. The
     * absolute gap is divided by a week's millis (6.048E08) and rounded, so a Saturday to the next
     * day, a Sunday, gives 1.
     */
    fun weeksBetween(start: Long, end: Long): Int {
        val first = getStartOfDayCalendar(start)
        first.add(Calendar.DAY_OF_YEAR, -first.get(Calendar.DAY_OF_WEEK) + 1)
        val second = getStartOfDayCalendar(end)
        second.add(Calendar.DAY_OF_YEAR, -second.get(Calendar.DAY_OF_WEEK) + 1)
        return abs((second.timeInMillis - first.timeInMillis) / 6.048E08).roundToInt()
    }
}
