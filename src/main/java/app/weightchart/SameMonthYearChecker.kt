/*
 * Passes a new calendar and both times to CalendarUtils.withTimes. Returns true only when that
 * calendar and the returned one agree on Calendar.MONTH (2) and Calendar.YEAR (1).
 */
package app.weightchart

import app.util2.CalendarUtils
import java.util.Calendar

object SameMonthYearChecker : (Long, Long) -> Boolean {

    override fun invoke(longValue: Long, longValue2: Long): Boolean {
        val calendar = Calendar.getInstance()
        val e: Calendar = CalendarUtils.withTimes(calendar, longValue, longValue2)
        var z = false
        if (calendar[2] == e[2] && calendar[1] == e[1]) {
            z = true
        }
        return z
    }
}
