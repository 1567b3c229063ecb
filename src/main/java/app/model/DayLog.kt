package app.model

/**
 * Daily step records loaded for the step charts, each with its goal (IndexedValue.index).
 * Callers read the list as items and as entries: both are the one list.
 */
class DayLog {
    var items: ArrayList<IndexedValue>? = null

    var entries: ArrayList<IndexedValue>?
        get() = items
        set(value) {
            items = value
        }

    var status: Int = 0

    var date: Long = 0

    var complete: Boolean = false

    var forceRefresh: Boolean = false
}
