package app.stepdata

/**
 * A row of the step history list: a week ([viewType] 1) with its days, title ("Mar 3 - Mar 9"), year
 * ([dayNumber]), average steps text and number of days counted, or the list's footer ([viewType] 2, [done] once "see more" was tapped).
 */
class DayGroup {
    var viewType: Int = 1
    var entries = ArrayList<DayEntry>()
    var dayNumber: String = ""
    var title: String = ""
    var averageText: String = ""
    var validDays: Int = 0
    var layoutRes: Int = 0
    var spanSize: Int = 1
    var done: Boolean = false
}
