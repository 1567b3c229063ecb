package app.model

/**
 * Daily step records loaded for the step charts, each with its goal (IndexedValue.index).
 * Callers read the list as items and as entries: both are the one list.
 */
class DayLog {
    @JvmField
    var entries: ArrayList<IndexedValue>? = null

    var items: ArrayList<IndexedValue>?
        get() = entries
        set(value) {
            entries = value
        }

    var status: Int = 0

    @JvmField
    var date: Long = 0

    var complete: Boolean = false

    var forceRefresh: Boolean = false
}
