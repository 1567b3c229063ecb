package app.water.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity

/** Close button of the water screen: leaves it as the back key does. */
class ActivityCloseClickHandler(
    private val activity: WaterActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
