/*
 * Serves as the two-argument listener for loaded step records. It feeds the records into
 * stepRecordBuildCoroutine, using limit as the day count, endTime as the reference time and the
 * same-day flag as the refresh flag. The built DayLog goes to the stored callback. runInline picks
 * whether the build goes through the model's runTask or its runAsync. startTime appears only in
 * the debug text.
 */
package app.model2

import app.model.DayLog
import app.observer.Callback
import kotlin.jvm.internal.Ref
import data.StepRecord
import strings.StringDecoder

/** Receives the loaded step records and schedules building the day log from them. */
internal class StepRecordLoadCallback(
    private val startRef: Ref.LongRef,
    private val limit: Int,
    private val startTime: Long,
    private val endTime: Long,
    private val runInline: Boolean,
    private val model: StepCountModel<*>,
    private val result: Callback<DayLog?>
) : Function2<List<StepRecord>?, Boolean, Unit> {

    /**
     * This fixed value is forwarded as the goalSteps argument of stepRecordBuildCoroutine, and
     * from there to getDailySteps.
     */
    private val timeoutMillis = 8000

    override fun invoke(records: List<StepRecord>?, isSameAsLatest: Boolean) {
        try {
            // A negative start time means none was recorded, so the elapsed part stays empty;
            // otherwise it measures the milliseconds since that start.
            val elapsed = if (startRef.element >= 0) {
                StringDecoder.decode("", "") + (System.currentTimeMillis() - startRef.element) +
                    StringDecoder.decode("", "")
            } else ""
            // Debug message; it is built but not written anywhere
            StringBuilder()
                .append(StringDecoder.decode("", "")).append(records?.size)
                .append(StringDecoder.decode("", "")).append(limit)
                .append(StringDecoder.decode("", "")).append(startTime)
                .append(StringDecoder.decode("", "")).append(endTime)
                .append(StringDecoder.decode("", "")).append(isSameAsLatest).append(elapsed)
                .toString()
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            if (runInline) {
                model.runTask(result) {
                    stepRecordBuildCoroutine(
                        records,
                        limit,
                        model,
                        endTime,
                        isSameAsLatest,
                        timeoutMillis
                    )
                }
            } else {
                model.runAsync(result) {
                    stepRecordBuildCoroutine(
                        records,
                        limit,
                        model,
                        endTime,
                        isSameAsLatest,
                        timeoutMillis
                    )
                }
            }
        } catch (e: Exception) {
            // Failures here are only printed, not rethrown.
            e.printStackTrace()
        }
    }
}
