package app.dailysummary

import android.view.View
import app.calorie.summary.BudgetEditState
import app.listeners.HomeDailyFragment

/** The water card itself: opens the water screen on the fragment's day. */
class TrackFactory(
    private val holder: WaterItemHolder,
    private val fragment: HomeDailyFragment,
    private val item: BudgetEditState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        WaterItemHolder.launchWaterActivity(fragment, item, false, false)
    }
}
