package app.water

/**
 * One day of the water history: the day ([time], millis), what was drunk that day ([consumed]) and the
 * day's goal ([goal]), both in the unit the user chose.
 */
class WaterDayRecord(var time: Long = 0L, var consumed: Int = 0, var goal: Int = 0) {

    /** A goal record: the time it was set and its amount. */
    constructor(time: Long, goal: Int) : this(time, 0, goal)
}
