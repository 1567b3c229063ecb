package app.stepdata

/** One day of a week row of the step history: its steps and step goal, time, weekday name and whether it is the selected day. */
// value, text and highlighted are the names its bar binding (CalorieProgressBinding2) reads; steps, weekday and selected the history rows' names for them.
class DayEntry {
    var index: Int = 0
    var time: Long = 0L
    @JvmField var value: Int = 0
    var steps: Int
        get() = value
        set(steps) { this.value = steps }
    var goal: Int = 0
    @JvmField var text: String = ""
    var weekday: String
        get() = text
        set(value) { text = value }
    var isToday: Boolean = false
    @JvmField var highlighted: Boolean = false
    var selected: Boolean
        get() = highlighted
        set(value) { highlighted = value }
}
