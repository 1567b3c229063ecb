/*
 * Counts how many times a date has been received by incrementing a LiveData integer. The LiveData
 * is treated as 0 when it is empty.
 */
package app.calorie.summary

import androidx.lifecycle.MutableLiveData
import app.model.DateStamp
import app.prefs.WeightRepository

/**
 * Increments the update counter for each received date.
 */
internal class CounterIncrementAction(
    private val viewModel: CalorieSummaryViewModel,
    private val navigator: WeightRepository,
    private val counter: MutableLiveData<Int>
) : (DateStamp?) -> Unit {
    override fun invoke(stamp: DateStamp?) {
        // With a null stamp, the default goal weight is requested and the result is discarded. The
        // counter is still incremented.
        if (stamp == null) {
            navigator.getDefaultGoalWeight()
        }
        val current = counter.value
        // An unset counter becomes 1. A counter at 4 becomes 5.
        counter.value = (current ?: 0) + 1
    }
}
