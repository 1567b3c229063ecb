/*
 * Merges a newly loaded DayLog page into the chart card's cached DayLog, then redraws the chart. A
 * null result, or one with null entries, is ignored and nothing is redrawn. With no cached log the
 * incoming one is stored as it is. Otherwise the head is replaced when both logs start on the same
 * day and the cache is at least as long. The incoming entries are put in front when the incoming
 * last day is one day before the cached first day, and in all other cases matching days are
 * overwritten in place. Errors go to Callback.ErrorLogger.
 */
package app.callback

import androidx.appcompat.widget.e1_2
import app.model.DayLog
import app.model.IndexedValue
import app.observer.Callback
import app.observer.AsyncUtils
import app.util2.CalendarUtils
import app.util2.TextViewUtils
import java.util.ArrayList
import java.util.Calendar

class HistoryMerger(
    private val target: ChartCardHolder,
    private val refreshAfter: Boolean
) : Callback<DayLog?> {

    override fun onSuccess(result: DayLog?) {
        val incoming = result as DayLog?
        if (incoming?.entries != null) {
            val holder = this@HistoryMerger.target
            val source = holder.dataSource
            // Reads the currently cached log from the card's data source, which the merge below
            // changes in place.
            val current = AsyncUtils.get(source) as DayLog?
            if (current == null) {
                AsyncUtils.set(source, incoming)
            } else {
                val currentFirst = current.entries?.firstOrNull()
                    ?.item?.let { TextViewUtils.getCalendarMillis(it) }
                val incomingFirst = incoming.entries?.firstOrNull()?.item
                    ?.let { TextViewUtils.getCalendarMillis(it) }
                val currentCount = current.entries?.size ?: 0
                val incomingCount = incoming.entries?.size ?: 0
                val incomingLast = incoming.entries?.lastOrNull()?.item
                    ?.let { TextViewUtils.getCalendarMillis(it) }
                val currentOldest = current.entries?.firstOrNull()
                    ?.item?.let { TextViewUtils.getCalendarMillis(it) }
                var headReplaced = false
                if (currentFirst != null && incomingFirst != null) {
                    val instance = Calendar.getInstance()
                    val calendar = CalendarUtils.withTimes(instance, currentFirst, incomingFirst)
                    // Calendar fields 6, 2 and 1 are DAY_OF_YEAR, MONTH and YEAR, so together they
                    // compare calendar dates and ignore time of day.
                    val sameDay = instance.get(6) == calendar.get(6) &&
                            instance.get(2) == calendar.get(2) &&
                            instance.get(1) == calendar.get(1)
                    // Both start on the same day: replace the head with the incoming entries
                    if (sameDay && currentCount >= incomingCount) {
                        // Example: 10 cached and 4 incoming entries remove the first 4 cached
                        // entries, and the 4 incoming ones are inserted at the front, so the size
                        // stays 10. This needs the cached entries list to be mutable.
                        current.entries?.subList(0, incomingCount)?.clear()
                        incoming.entries?.let { current.entries?.addAll(0, it) }
                        current.status = incoming.status
                        headReplaced = true
                    }
                }
                // Reached when the first days differ, a first entry has no date, or the cache is
                // shorter than the incoming page.
                if (!headReplaced) {
                    // The in-place update runs when the cache has a dated first entry and the
                    // incoming page does not end exactly one day before it. Otherwise the entries
                    // are put in front.
                    if (currentOldest != null && (incomingLast == null || !CalendarUtils.isSameDay(
                            currentOldest,
                            CalendarUtils.addDays(incomingLast, 1)
                        ))
                    ) {
                        // Not adjacent: update the entries of matching days in place
                        e1_2.o(
                            "",
                            "", "", "", "", "", "",
                            ""
                        )
                        incoming.entries?.let { newEntries ->
                            for (entry in newEntries) {
                                // Only the first cached entry on the same date is updated, and
                                // incoming days with no cached match are dropped. Entries without
                                // an item count as millis 0.
                                val match = current.entries?.firstOrNull { existing ->
                                    val existingMillis = existing.item
                                        ?.let { TextViewUtils.getCalendarMillis(it) } ?: 0L
                                    val entryMillis = entry.item
                                        ?.let { TextViewUtils.getCalendarMillis(it) } ?: 0L
                                    val instance = Calendar.getInstance()
                                    val calendar = CalendarUtils.withTimes(instance, existingMillis, entryMillis)
                                    instance.get(6) == calendar.get(6) &&
                                            instance.get(2) == calendar.get(2) &&
                                            instance.get(1) == calendar.get(1)
                                }
                                if (match != null) {
                                    // Changes the existing cached object, so other holders of that
                                    // entry see the new item and index.
                                    match.item = entry.item
                                    match.index = entry.index
                                }
                            }
                        }
                    } else {
                        // Adjacent: put the incoming entries in front
                        val list = ArrayList<IndexedValue>()
                        // incoming.entries was checked to be non-null at the top of onSuccess.
                        list.addAll(incoming.entries!!)
                        current.entries?.let { list.addAll(it) }
                        // Example: incoming days 1–3 and a cache starting on day 4 give a new list
                        // of days 1 to 3 followed by all the cached days.
                        current.entries = list
                        current.status = incoming.status
                    }
                }
            }
            // Redraws after every merge path, including the first store of a log.
            holder.renderChart(refreshAfter)
        }
    }

    override fun onError(exception: Throwable) {
        Callback.ErrorLogger.log(exception)
    }

    override fun onStart() {
    }
}
