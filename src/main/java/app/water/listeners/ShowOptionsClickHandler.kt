package app.water.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity

/** Edit button beside the day's goal: loads the day and opens the goal picker for it. */
class ShowOptionsClickHandler(
    private val activity: WaterActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.loadWaterData(WaterRecordDialogLauncher(activity))
    }
}
