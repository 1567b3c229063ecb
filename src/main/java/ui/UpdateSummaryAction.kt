package ui

import app.model.Measurement
import app.model.Task
import app.observer.Callback
import nutrition.CalorieCalculator

/**
 * The calorie detail page's past day: the day's stored calorie budget (QueryOneDayIntakeTask's record),
 * or the plan's budget where none was stored, goes to the summary with the day's food records.
 */
class UpdateSummaryAction(
    private val viewModel: DiaryViewModel,
    private val calculator: CalorieCalculator,
    private val records: MutableList<Task?>?
) : Callback<Any?> {
    override fun onStart() = Unit

    override fun onSuccess(result: Any?) {
        var calories = (result as Measurement?)?.latitude ?: 0f
        if (calories <= 0f) {
            calories = calculator.refreshCalories().toFloat()
        }
        viewModel.updateSummary(calories, calculator, records)
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }
}
