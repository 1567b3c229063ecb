/*
 * Combines a calorie goal with the captured calorie record and passes the results to the view
 * model's summary helpers.
 */
package app.calorie.summary

import nutrition.CalorieCalculator

/**
 * Applies updated calorie goal data to the fasting progress UI.
 */
internal class ProgressUpdateAction(
    private val viewModel: CalorieSummaryViewModel,
    private val fastingRecord: CalorieCalculator
) : (Any?) -> Unit {
    override fun invoke(goal: Any?) {
        // A null or non-numeric goal throws here, so the summary is not updated.
        val calorieGoal = (goal as Number).toInt()
        val totalCalories = fastingRecord.refreshCalories().toFloat()
        // The summary computed from the goal and total is passed in to populateSummary.
        val summary = CalorieSummaryViewModel.updateSummary(viewModel, calorieGoal, totalCalories)
        CalorieSummaryViewModel.populateSummary(
            viewModel,
            fastingRecord.refreshCalories().toFloat(),
            fastingRecord,
            summary
        )
    }
}
