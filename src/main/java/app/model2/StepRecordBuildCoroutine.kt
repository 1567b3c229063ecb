/*
 * Turns step records into a DayLog for a requested number of days. Days missing from the window
 * get new records, and a gap for today gets the live step count. The list is then sorted by day,
 * and each record is paired with the model's daily steps for that day's last millisecond.
 * Single-day results are also cached.
 */
package app.model2

import app.model.DayLog
import app.model.IndexedValue
import app.startup.StepStatusMonitor
import app.util2.CalendarUtils
import app.util2.TextViewUtils
import app.stepcounter.utils.StepUtils
import fasting.WeightCache
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import data.StepRecord
import strings.StringDecoder
import java.util.ArrayList
import java.util.Calendar

/**
 * An exception anywhere in the build yields an empty DayLog rather than propagating, so callers
 * cannot tell a failure from having no data.
 */
internal suspend fun stepRecordBuildCoroutine(
    records: List<StepRecord>?,
    requestedCount: Int,
    stepModel: StepCountModel<*>,
    referenceMillis: Long,
    forceRefresh: Boolean,
    goalSteps: Int
): DayLog {
    try {
        val items = ArrayList<IndexedValue>()
        val source = records
        // A null list counts as size zero, so every day in the window is synthesized; a list that
        // already holds requestedCount or more records is used untouched and never trimmed.
        val filled = if ((source?.size ?: 0) < requestedCount) {
            val merged = ArrayList<StepRecord>()
            if (source != null) {
                merged.addAll(source)
            }

            // Walks back one day per offset from referenceMillis. For example, with requestedCount
            // 3 and only yesterday present, it adds today, keeps yesterday, adds the day before,
            // and stops at size 3.
            for (offset in 0 until requestedCount) {
                if (merged.size >= requestedCount) {
                    break
                }

                val dayMillis = CalendarUtils.addDays(referenceMillis, -offset)
                val exists = merged.any { it.day == CalendarUtils.toDateKey(dayMillis) }
                if (!exists) {
                    // Debug message; it is built but not written anywhere
                    StringDecoder.decode("", "") + dayMillis
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                    FastingApp.instance
                    val newRecord = StepRecord(dayMillis)
                    val today = System.currentTimeMillis()

                    val calRecord = java.util.Calendar.getInstance().apply {
                        timeInMillis = dayMillis
                    }
                    val calToday = java.util.Calendar.getInstance().apply {
                        timeInMillis = today
                    }

                    // Only a record dated today gets the live count from StepUtils; earlier gaps
                    // keep whatever steps a new StepRecord starts with.
                    if (calRecord.get(java.util.Calendar.DAY_OF_YEAR) == calToday.get(java.util.Calendar.DAY_OF_YEAR) &&
                        calRecord.get(java.util.Calendar.MONTH) == calToday.get(java.util.Calendar.MONTH) &&
                        calRecord.get(java.util.Calendar.YEAR) == calToday.get(java.util.Calendar.YEAR)
                    ) {
                        newRecord.steps = StepUtils.todaySteps
                    }

                    merged.add(newRecord)
                }
            }
            merged
        } else {
            source
        }

        // This is null only when records was null and requestedCount was zero or less; items then
        // stays empty.
        val orderedRecords = filled?.sortedWith(StepRecordDateComparator())

        orderedRecords?.forEach { record ->
            val recordMillis = TextViewUtils.getCalendarMillis(record)
            val calendar = java.util.Calendar.getInstance().apply {
                timeInMillis = recordMillis
            }
            // apply mutates the same Calendar, so endOfDay is that instance moved to 23:59:59.999
            // on the record's day.
            val endOfDay = calendar.apply {
                timeInMillis = recordMillis
                set(java.util.Calendar.HOUR_OF_DAY, 23)
                set(java.util.Calendar.MINUTE, 59)
                set(java.util.Calendar.SECOND, 59)
                set(java.util.Calendar.MILLISECOND, 999)
            }
            val dailySteps = stepModel.getDailySteps(endOfDay.timeInMillis, goalSteps)
            items.add(IndexedValue(dailySteps, record))
        }

        val result = DayLog().apply {
            this.items = items
        }
        result.forceRefresh = forceRefresh

        // Only single-day builds are written to WeightCache, keyed by referenceMillis with the
        // default expiry.
        if (requestedCount == 1) {
            WeightCache.store(result, referenceMillis, WeightCache.defaultExpiry)
        }
        return result
    } catch (e: Exception) {
        return DayLog()
    }
}

private class StepRecordDateComparator : Comparator<StepRecord> {
    override fun compare(first: StepRecord, second: StepRecord): Int {
        return compareValues(first.day, second.day)
    }
}
