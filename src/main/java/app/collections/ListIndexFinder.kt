package app.collections

/** Where a stored value stands in a list of choices (the water reminder's interval, in minutes). */
object ListIndexFinder {
    /** The index of the option equal to [value], -1 when none is. */
    @JvmStatic
    fun findIndex(value: Long, options: Array<Int>): Int = options.indexOfFirst { it.toLong() == value }
}
