package app.model2

import analytics.EventLogger
import app.util2.CalendarUtils
import core.AsyncUtils5
import core.DataCallback
import dateutil.DateUtils
import entity.StepRecord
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

class StepCountModel<D>(d: BaseViewModel) : AsyncUtils5<D>(d) {

    val stepDao by lazy { AppDatabase.getInstance(FastingApp.getInstance()).stepDao() }

    // Reads the stored steps of a day; today's value is also handed to the step monitor.
    // A missing or out-of-range value is replaced by the clamped default, or 8000.
    fun getDailySteps(time: Long, defaultSteps: Int): Int {
        var steps = stepDao.findByDay(time)?.steps
        if (steps != null) {
            val now = System.currentTimeMillis()
            val instance = Calendar.getInstance()
            val calendar = CalendarUtils.withTimes(instance, time, now)
            if (instance.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) &&
                instance.get(Calendar.MONTH) == calendar.get(Calendar.MONTH) &&
                instance.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
            ) {
                val message = StringDecoder.decode("", "") + steps
                EventLogger.log("", "", message, "", "")
                StepStatusMonitor.saveStepCount(FastingApp.getInstance(), steps)
            }
        }
        if ((steps == null || steps > 40000 || steps < 1000) && defaultSteps > 0) {
            steps = defaultSteps
            if (steps > 40000) {
                steps = 40000
            } else if (steps < 1000) {
                steps = 1000
            }
        }
        return steps ?: 8000
    }

    // Loads the steps of the countDay days ending with the given day on a background thread.
    fun fetchSteps(day: Long = System.currentTimeMillis(), countDay: Int, keepAlive: Boolean = false, callback: DataCallback) {
        try {
            val cd = if (day < 0) {
                System.currentTimeMillis()
            } else {
                day
            }

            val start = DateUtils.startOfDay(DateUtils.addDays(cd, -(countDay - 1))).timeInMillis

            val re = Ref.LongRef()
            re.element = -1L
            val onLoaded: (List<StepRecord>?) -> Unit = { records ->
                if (records == null && countDay > 1 && keepAlive) {
                    fetchSteps(cd, countDay, false, callback)
                } else {
                    re.element = start
                    callback.onResult(records)
                }
            }
            CoroutineScope(Dispatchers.IO).launch {
                onLoaded(stepDao.findBetween(start, cd))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
