/*
 * Merges a freshly loaded DayLog into the view repository's log when its entries line up by day
 * with a run of stored entries, then asks the view to rebuild its weeks. onSuccess makes one pass
 * of checks inside a do-while(false) block. Every break comes before any change, so a failed check
 * leaves the stored log as it was and skips buildWeeks.
 */
package app.stepdetail

import androidx.appcompat.widget.e1_2
import app.log.logException
import app.model.DayLog
import app.observer.Callback
import app.util2.TextViewUtils
import app.util2.CalendarUtils
import java.util.Calendar
import logging.Logger

class WeightLogMerger(private val view: StepDetailVm) : Callback<DayLog?> {

    override fun onStart() = Unit

    override fun onSuccess(incomingLog: DayLog?) {
        incomingLog ?: return
        val weeks = view.repository
        Logger.info(
            buildString {
                append("")
                append(incomingLog.entries?.size)
                append("")
                append(weeks.data?.entries?.size)
            }
        )
        val existingLog = weeks.data
        var shouldBuildWeeks = false
        // Replaces the stored entries covered by the incoming log when both ends fall on the same days
        do {
            if (existingLog == null) break
            if (existingLog.entries?.isEmpty() == true) {
                Logger.info("")
                break
            }
            if (incomingLog.entries?.isEmpty() == true) {
                Logger.info("")
                break
            }
            val incomingSize = incomingLog.entries?.size ?: 0
            // Sizes default to 0 when entries is null; an incoming list longer than the stored one
            // could not fit inside it.
            if ((existingLog.entries?.size ?: 0) < incomingSize) {
                Logger.info("")
                break
            }
            // Inside do-while(false), continue jumps to the false condition and so leaves the
            // block just like break.
            val incomingFirst = (incomingLog.entries ?: continue).firstOrNull() ?: continue
            var overlapStart = -1
            val existingEntries = existingLog.entries
            if (existingEntries != null) {
                var index = 0
                while (index < existingEntries.size) {
                    val entry = existingEntries[index]
                    // Entries without an item count as timestamp 0L; the first stored entry judged
                    // to be on the same day as the incoming first entry marks where the overlap
                    // starts.
                    val existingTimestamp = entry.item?.let { TextViewUtils.getCalendarMillis(it) } ?: 0L
                    val incomingTimestamp = incomingFirst.item?.let { TextViewUtils.getCalendarMillis(it) } ?: 0L
                    val calendar = Calendar.getInstance()
                    val mergedCalendar = CalendarUtils.toCalendar(calendar, existingTimestamp, incomingTimestamp)
                    if (calendar[Calendar.DAY_OF_YEAR] == mergedCalendar[Calendar.DAY_OF_YEAR] &&
                        calendar[Calendar.MONTH] == mergedCalendar[Calendar.MONTH] &&
                        calendar[Calendar.YEAR] == mergedCalendar[Calendar.YEAR]
                    ) {
                        overlapStart = index
                        break
                    }
                    index++
                }
            }
            if (overlapStart < 0) {
                break
            }
            // For example, 7 incoming entries matched at index 20 give overlapEnd 26; a match at
            // 25 in a 30-entry list gives 31, past lastIndex 29, and the merge stops.
            val overlapEnd = overlapStart + (incomingLog.entries?.size ?: 0) - 1
            val existingRange = existingLog.entries
            if (existingRange == null || overlapEnd > existingRange.lastIndex || overlapEnd < 0) {
                break
            }
            // The stored entry at overlapEnd must fall on the same day as the last incoming entry,
            // or the two runs are not aligned.
            val startCalendarValue = existingRange[overlapEnd]?.item?.let { TextViewUtils.getCalendarMillis(it) } ?: 0L
            val endCalendarValue = incomingLog.entries?.lastOrNull()?.item?.let { TextViewUtils.getCalendarMillis(it) } ?: 0L
            val calendar = Calendar.getInstance()
            val mergedCalendar = CalendarUtils.toCalendar(calendar, startCalendarValue, endCalendarValue)
            if (calendar[Calendar.DAY_OF_YEAR] != mergedCalendar[Calendar.DAY_OF_YEAR] ||
                calendar[Calendar.MONTH] != mergedCalendar[Calendar.MONTH] ||
                calendar[Calendar.YEAR] != mergedCalendar[Calendar.YEAR]
            ) {
                e1_2.o(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                break
            }
            // Replacing from index 0 puts the incoming entries at the head of the list, so its
            // date is taken as well.
            if (overlapStart == 0) existingLog.date = incomingLog.date
            try {
                // The covered range has as many entries as the incoming list, so clearing it and
                // inserting at the same index keeps the stored list's size. Any exception here is
                // only logged.
                existingLog.entries?.subList(overlapStart, overlapEnd + 1)?.clear()
                incomingLog.entries?.let { existingLog.entries?.addAll(overlapStart, it) }
            } catch (exception: Exception) {
                logException(exception)
                exception.printStackTrace()
            }
            shouldBuildWeeks = true
        } while (false)
        if (shouldBuildWeeks) {
            view.buildWeeks()
        }
    }

    override fun onError(throwable: Throwable) = Callback.ErrorLogger.log(throwable)
}
