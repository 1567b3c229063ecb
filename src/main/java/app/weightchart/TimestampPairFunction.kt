package app.weightchart

import app.util2.CalendarUtils

val TimestampPairFunction: (Number, Number) -> Boolean = { a, b ->
    // true when both timestamps fall in the same week
    CalendarUtils.isSameWeek(a.toLong(), b.toLong())
}
