/*
 * Reads the step records between the date keys of startTime and endTime, drops null entries, and
 * passes the list to onResult. With it goes a flag for whether the first record is on the same day
 * as the latest one. On any exception, including one thrown by onResult, the error is logged and
 * printed and nothing further is reported.
 */
package app.model2

import app.log.logException
import app.startup.StepStatusMonitor
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import data.StepRecord
import strings.StringDecoder

internal suspend fun stepRecordFetchCoroutine(
    stepModel: StepCountModel<*>,
    startTime: Long,
    endTime: Long,
    onResult: (List<StepRecord>, Boolean) -> Unit
) {
    try {
        val list = StepStatusMonitor.StepHelper.getStepRecords(
            FastingApp.instance,
            CalendarUtils.toDateKey(startTime),
            CalendarUtils.toDateKey(endTime)
        ).filterNotNull()
        // An empty list passes null to isSameDayAsLatest.
        onResult(
            list,
            StepStatusMonitor.StepHelper.isSameDayAsLatest(
                FastingApp.instance,
                list.firstOrNull()
            )
        )
    } catch (e: Exception) {
        logException(e)
        // Debug message; it is built but not written anywhere
        StringDecoder.decode("", "") + e.message
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        e.printStackTrace()
    }
}
