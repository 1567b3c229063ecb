package app.calorie.summary

import androidx.lifecycle.MutableLiveData
import app.observer.AsyncUtils
import nutrition.CalorieCalculator

/**
 * Stores the given entry in the view model and bumps the update counter.
 */
internal class FastingUpdateAction(
    private val viewModel: CalorieSummaryViewModel,
    private val counter: MutableLiveData<Int>
) : (CalorieCalculator) -> Unit {
    override fun invoke(session: CalorieCalculator) {
        AsyncUtils.set(viewModel.mealHistory, session)
        val current = counter.value
        counter.value = (current ?: 0) + 1
    }
}
