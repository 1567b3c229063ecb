/*
 * Reads step counts through the body DAO of the app database, opened on first use. getDailySteps
 * returns one day's steps, clamped or defaulted, and reports today's value. getRecord hands a
 * stored record to a callback through runAsync. fetchSteps loads a range of days on Dispatchers.IO
 * and hands the records to StepRecordLoadCallback.
 */
package app.model2

import analytics.EventLogger
import app.util2.CalendarUtils
import app.model.DayLog
import app.model.Record
import app.observer.AsyncUtils
import app.observer.Callback
import data.StepRecord
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.startup.StepStatusMonitor
import strings.StringDecoder
import java.util.Calendar
import kotlin.jvm.internal.Ref

class StepCountModel<D>(d: BaseViewModel?) : AsyncUtils<D>(d) {

    val stepDao by lazy { AppDatabase.getInstance(FastingApp.instance).bodyDao }

    // Reads the stored steps of a day; today's value is also handed to the step monitor.
    // A missing or out-of-range value is replaced by the clamped default, or 8000.
    fun getDailySteps(time: Long, defaultSteps: Int): Int {
        var steps = stepDao.getById(time)?.steps
        if (steps != null) {
            val now = System.currentTimeMillis()
            val instance = Calendar.getInstance()
            val calendar = CalendarUtils.withTimes(instance, time, now)
            // Day of year, month and year must all match, so the monitor is only told when both
            // calendars fall on the same day.
            if (instance.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) &&
                instance.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                instance.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
            ) {
                val message = StringDecoder.decode("", "") + steps
                EventLogger.log("", "", message, "", "")
                StepStatusMonitor.saveStepCount(FastingApp.instance, steps)
            }
        }
        // Only a positive default replaces the value, and it is then clamped: a stored 500 with
        // default 50000 gives 40000, while with default 0 the 500 is kept.
        if ((steps == null || steps > 40000 || steps < 1000) && defaultSteps > 0) {
            steps = defaultSteps
            if (steps > 40000) {
                steps = 40000
            } else if (steps < 1000) {
                steps = 1000
            }
        }
        // Null remains only when no record exists and the default is not positive.
        return steps ?: 8000
    }

    // The stored steps record of a day, handed to the callback (the step goal dialog reads it).
    fun getRecord(time: Long, callback: Callback<Record>) {
        runAsync(callback) { stepDao.getById(time)!! }
    }

    // Loads the steps of the countDay days ending with the given day on a background thread.
    fun fetchSteps(day: Long = System.currentTimeMillis(), countDay: Int, keepAlive: Boolean = false, callback: Callback<DayLog?>) {
        try {
            // A negative day stands for the current time.
            val cd = if (day < 0) {
                System.currentTimeMillis()
            } else {
                day
            }

            // With countDay 7 the range starts at the beginning of the day six days before cd, so
            // cd's own day is the seventh.
            val start = CalendarUtils.startOfDay(CalendarUtils.addDays(cd, -(countDay - 1)))

            val re = Ref.LongRef()
            // -1 marks the start as unset; the lambda stores it only when it passes records on.
            re.element = -1L
            val loaded = StepRecordLoadCallback(re, countDay, start, cd, keepAlive, this, callback)
            val onLoaded: (List<StepRecord>?, Boolean) -> Unit = { records, sameAsLatest ->
                if (records == null && countDay > 1 && keepAlive) {
                    fetchSteps(cd, countDay, false, callback)
                } else {
                    re.element = start
                    loaded(records, sameAsLatest)
                }
            }
            CoroutineScope(Dispatchers.IO).launch {
                stepRecordFetchCoroutine(this@StepCountModel, start, cd, onLoaded)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
