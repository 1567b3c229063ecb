/*
 * Reacts to a change code and refreshes the calorie summary from the current meal history. Only
 * code 4 does anything. If the view model's date is today, the summary waits for the calorie goal.
 * For any other date, it reloads that day's intake in the background.
 */
package app.calorie.summary

import app.goal.CalorieGoalProvider
import app.model2.QueryOneDayIntakeTask
import app.observer.AsyncUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import java.util.Calendar

/**
 * Callback that reacts to data changes and refreshes summary values when needed.
 */
internal class FastingStateCheckAction(
    private val viewModel: CalorieSummaryViewModel
) : (Int?) -> Unit {
    override fun invoke(mealCode: Int?) {
        if (mealCode == 4) {
            // If there is no meal history yet, nothing is refreshed.
            val current = AsyncUtils.currentValue(viewModel.mealHistory) ?: return
            val nowTimestamp = System.currentTimeMillis()
            val referenceTimestamp = viewModel.dateMillis
            val nowCalendar = Calendar.getInstance()
            nowCalendar.timeInMillis = nowTimestamp
            val referenceCalendar = Calendar.getInstance()
            referenceCalendar.timeInMillis = referenceTimestamp
            // Day, month and year are all compared, so the same day of year in a different year
            // does not count as a match.
            val sameDay = nowCalendar[Calendar.DAY_OF_YEAR] == referenceCalendar[Calendar.DAY_OF_YEAR] &&
                nowCalendar[Calendar.MONTH] == referenceCalendar[Calendar.MONTH] &&
                nowCalendar[Calendar.YEAR] == referenceCalendar[Calendar.YEAR]
            if (sameDay) {
                // ProgressUpdateAction receives the goal later and combines it with the captured
                // history.
                CalorieGoalProvider.observeCalorieGoal(
                    FastingApp.instance,
                    ProgressUpdateAction(viewModel, current)
                )
            } else {
                // This queries one day of intake for viewModel.dateMillis. DayLoadCallback handles
                // the result with the same captured history.
                AsyncUtils.launch(DayLoadCallback(viewModel, current), QueryOneDayIntakeTask(viewModel.waterEntries, viewModel.dateMillis, null))
            }
        }
    }
}
