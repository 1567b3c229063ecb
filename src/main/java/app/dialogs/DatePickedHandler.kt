/*
 * Stores a picked date on WeightPickerDialog and reloads its entry.
 */
package app.dialogs

import android.content.Context
import app.util2.CalendarUtils

internal class DatePickedHandler(private val c: WeightPickerDialog, private val
context: Context
) :
    (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, day: Int) {
        // Round-trips the date through a yyyymmdd value, so dateMillis becomes the UTC calendar
        // for that day; it is assigned before loadEntry runs.
        val calendar = CalendarUtils
            .yyyymmddToCalendarUtc(
                CalendarUtils.toYyyymmdd(
                    CalendarUtils.dateToMillis(year, month, day)
                )
            )

        c.dateMillis = calendar.timeInMillis
        c.loadEntry(context)
    }
}
