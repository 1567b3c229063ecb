/*
 * Receives the BMR integer, takes fresh calories from the summary, and hands both to
 * updateProgress.
 */
package ui

import nutrition.CalorieCalculator

class FastingDisplayUpdater(
    val owner: FastingStartViewModel,
    val summary: CalorieCalculator
) : (Int) -> Unit {
    override fun invoke(goal: Int) {
        val weight = summary.refreshCalories().toFloat()
        FastingStartViewModel.updateProgress(owner, weight, goal)
    }
}
