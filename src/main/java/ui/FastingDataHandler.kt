/*
 * Decides where the fasting page's calorie numbers come from once the weight plan has synced. A
 * day other than today is read through a background QueryOneDayIntakeTask, whose result goes to
 * HistoryResultHandler.
 */
package ui

import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import java.util.Calendar
import nutrition.CalorieCalculator
import app.util2.CalorieMath
import app.model2.QueryOneDayIntakeTask
import app.observer.AsyncUtils

class FastingDataHandler(
    val owner: FastingStartViewModel
) : (CalorieCalculator) -> Unit {
    override fun invoke(summary: CalorieCalculator) {
        if (owner.startTimeMillis >= 0L) {
            val currentTimeMillis = System.currentTimeMillis()
            val today = Calendar.getInstance()
            val target = CalendarUtils.align(today, currentTimeMillis, owner.startTimeMillis)
            // The day counts as current only when day of year, month and year all match.
            val isCurrentDay = today[Calendar.DAY_OF_YEAR] == target[Calendar.DAY_OF_YEAR] &&
                    today[Calendar.MONTH] == target[Calendar.MONTH] &&
                    today[Calendar.YEAR] == target[Calendar.YEAR]
            // Another day's values come from the history cache
            if (!isCurrentDay) {
                AsyncUtils.launch(HistoryResultHandler(owner), QueryOneDayIntakeTask(owner.historyHelper, owner.startTimeMillis))
                return
            }
        }
        // Today, or a negative start time, uses the live BMR together with the current summary.
        CalorieMath.observeBmr(FastingApp.getAppContext(), FastingDisplayUpdater(owner, summary))
    }
}
