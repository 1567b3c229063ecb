package app.drink

import app.util2.CalendarUtils
import java.util.Calendar

/** Day helpers of the water records: the start of the day of a time (today's cups are counted from it). */
object WaterRecordSetRecord {
    @JvmStatic
    fun startOfDay(millis: Long): Calendar = CalendarUtils.startOfDayCalendar(millis)

    @JvmStatic
    fun toCalendar(millis: Long): Calendar = startOfDay(millis)
}
