package app.stepdata

/**
 * A row of the step history list: a week ([viewType] 1) with its days, title ("Mar 3 - Mar 9"), year
 * ([dayNumber]), average steps text, number of days counted and the string resource of its subtitle ([subtitleRes]), or the list's footer ([viewType] 2, [done] once "see more" was tapped).
 */
class DayGroup {
    @JvmField var viewType: Int = 1
    @JvmField var entries = ArrayList<DayEntry>()
    @JvmField var dayNumber: String = ""
    @JvmField var title: String = ""
    @JvmField var averageText: String = ""
    @JvmField var validDays: Int = 0
    @JvmField var subtitleRes: Int = 0
    @JvmField var spanSize: Int = 1
    @JvmField var done: Boolean = false
}
