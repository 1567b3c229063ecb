package app.calorie.summary

import app.goal.CalorieGoalProvider
import app.observer.currentValue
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
            val current = viewModel.exerciseEntries.currentValue() ?: return
            val nowTimestamp = System.currentTimeMillis()
            val referenceTimestamp = viewModel.dateMillis
            val nowCalendar = Calendar.getInstance()
            nowCalendar.timeInMillis = nowTimestamp
            val referenceCalendar = Calendar.getInstance()
            referenceCalendar.timeInMillis = referenceTimestamp
            val sameDay = nowCalendar[Calendar.DAY_OF_YEAR] == referenceCalendar[Calendar.DAY_OF_YEAR] &&
                nowCalendar[Calendar.MONTH] == referenceCalendar[Calendar.MONTH] &&
                nowCalendar[Calendar.YEAR] == referenceCalendar[Calendar.YEAR]
            if (sameDay) {
                CalorieGoalProvider.observeCalorieGoal(
                    FastingApp.InstanceAccessor.getInstance(),
                    ProgressUpdateAction(viewModel, current)
                )
            } else {
                viewModel.waterEntries.loadDayIntake(viewModel.dateMillis, DayLoadCallback(viewModel, current))
            }
        }
    }
}
