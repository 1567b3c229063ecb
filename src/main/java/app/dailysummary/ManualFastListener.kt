package app.dailysummary

import android.view.View
import app.calorie.summary.BudgetEditState
import app.listeners.HomeDailyFragment

/** The amount on the water card: opens the water screen, which adds a cup for the day. */
class ManualFastListener(
    private val holder: WaterItemHolder,
    private val fragment: HomeDailyFragment,
    private val item: BudgetEditState,
) : View.OnClickListener {
    override fun onClick(view: View) {
        WaterItemHolder.launchWaterActivity(fragment, item, true, false)
    }
}
