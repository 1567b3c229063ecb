package app.util2

import android.content.Context
import app.model.ui.UnitSystem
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

object DateTimeUtils {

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

            target.get(Calendar.YEAR) == now.get(Calendar.YEAR) -> {

                LocaleUtils
                    .getDateFormat(context)
                    .format(target.time)

            }

            else -> {

                LocaleUtils
                    .getTimeFormat(context)
                    .format(target.time)

            }

        }
    }

    // Reads hour and minute in a fixed zone and formats them with the pattern chosen by the settings.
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
        val pattern = if (Settings2.getInstance(context).unitSystem == UnitSystem.IMPERIAL) {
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

    fun isToday(timestamp: Long): Boolean {
        val now = Calendar.getInstance()
        now.timeInMillis = CalendarUtils.startOfDay(System.currentTimeMillis())
        val target = Calendar.getInstance()
        target.timeInMillis = CalendarUtils.startOfDay(timestamp)
        return now.timeInMillis == target.timeInMillis
    }

    fun getDayOfMonth(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        return calendar.get(Calendar.DAY_OF_MONTH).toString()
    }

    fun getTimeText(context: Context, timestamp: Long): String {
        return formatTime(timestamp, context)
    }

    fun getDateText(context: Context, timestamp: Long): String {
        val current = CalendarUtils.getCalendar()
        val target = CalendarUtils.getCalendar(timestamp)
        return if (current.get(Calendar.YEAR) == target.get(Calendar.YEAR)) {
            formatCurrentYearDate(timestamp, LocaleUtils.getLocale(context), false)
        } else {
            formatOtherYearDate(timestamp, LocaleUtils.getLocale(context), false)
        }
    }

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
    fun formatDateReplacing(activity: MainActivity, replacement: String, timestamp: Long): String {
        val locale = LocaleUtils.getLocale(activity)
        val part = SimpleDateFormat(StringDecoder.decode("", ""), locale).format(Date(timestamp))
        val full = SimpleDateFormat(
            android.text.format.DateFormat.getBestDateTimePattern(locale, LocaleUtils.getDateSkeleton(activity)),
            locale
        ).format(Date(timestamp))
        return if (full.indexOf(part) >= 0) full.replace(part, replacement) else full
    }
}
