/*
 * Reacts to a change in the chart's visible range. When the range ends on the last entry, it
 * schedules the owner's refresh runnable 50 ms later; any other range cancels pending work on the
 * owner's main handler.
 */
package app.callback

import app.model.IndexedValue
import strings.StringDecoder

class WaterScrollHandler(
    private val owner: ChartCardHolder,
    private val entries: List<IndexedValue>
) : Function2<Int, Int, Unit> {

    override fun invoke(start: Int, end: Int) {
        val message = StringDecoder.decode("", "") + start +
                StringDecoder.decode("", "") + end
        androidx.datastore.preferences.protobuf.e_2.m("", "", message, "", "", owner.tag)
        val lastIndex = entries.size - 1
        val handler = owner.mainHandler
        val runnable = owner.refreshRunnable
        // Example: with 30 entries, an end of 29 schedules the refresh and an end of 28 cancels
        // it.
        if (end == lastIndex) {
            handler.postDelayed(runnable, 50L)
        } else {
            // Passing null removes every pending callback and message on this handler, not only
            // the refresh runnable.
            handler.removeCallbacksAndMessages(null)
            handler.removeCallbacks(runnable)
        }
    }
}
