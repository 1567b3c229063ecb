package app.stepdata

/** One day of a week row of the step history: its steps, time and weekday name. */
class DayEntry {
    var index: Int = 0
    var time: Long = 0L
    var steps: Int = 0
    var weekday: String = ""
    var isToday: Boolean = false
    var label: String? = null
}
