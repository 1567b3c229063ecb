package app.util2

import data.StepRecord

/** The day of a step record, in millis (TextViewUtils.getCalendarMillis). */
val StepRecord.calendarMillis: Long
    get() = TextViewUtils.getCalendarMillis(this)
