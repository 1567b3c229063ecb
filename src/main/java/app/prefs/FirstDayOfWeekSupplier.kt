/*
 * Returns the default Calendar's first day of the week, boxed as Any.
 */
package app.prefs

import java.util.Calendar

object FirstDayOfWeekSupplier : () -> Any {
    override fun invoke(): Any = Calendar.getInstance().firstDayOfWeek
}
