package app.stepdata

/** One day of a week row of the step history: its steps and step goal, time, weekday name and whether it is the selected day. */
class DayEntry {
    var index: Int = 0
    var time: Long = 0L
    var steps: Int = 0
    var goal: Int = 0
    var weekday: String = ""
    var isToday: Boolean = false
    var selected: Boolean = false
}
