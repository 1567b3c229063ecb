/*
 * On receiving goal progress, runs a task through model.runAsync with the given callback. For each
 * day entry, the task turns its item into calendar millis, moves that to the last millisecond of
 * the day in the default time zone, and stores model.getDailySteps for that time and the goal
 * value in the entry's index.
 */
package app.model2

import goals.GoalProgress
import app.model.IndexedValue
import app.observer.Callback
import app.util2.TextViewUtils
import java.util.Calendar

class StepGoalLambda (private val model: StepCountModel<*>, private val callback: Callback<Unit>, private val days: List<IndexedValue>) :
    Function2<GoalProgress?, Boolean, Unit> {
    override operator fun invoke(p1: GoalProgress?, p2: Boolean) {
        model.runAsync(callback) {
            days.forEach {
                // A null item gives 0, so its end-of-day is taken from the epoch start.
                val s = it.item?.let { TextViewUtils.getCalendarMillis(it) } ?: 0L
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = s

                calendar.timeInMillis = s
                calendar.set(Calendar.HOUR_OF_DAY, 23)
                calendar.set(Calendar.MINUTE, 59)

                // Last millisecond of the record's day
                calendar.set(Calendar.SECOND, 59)
                calendar.set(Calendar.MILLISECOND, 999)
                val endOfDay = calendar.timeInMillis
                // With no progress, 0 is passed as the goal value.
                it.index = model.getDailySteps(endOfDay, p1?.value ?: 0)
            }
        }
    }

}
