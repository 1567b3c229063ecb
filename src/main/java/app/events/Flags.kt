package app.events

/** The change flags that WeightRepository posts (bits 1, 2, 4, 8, 0x10), read by app.callback.EventObserver2. */
object Flags {
    /** Every flag set: the whole state changed. */
    fun isAll(flags: Int): Boolean = flags == -1
}
