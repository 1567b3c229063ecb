package app.water.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity

/** Arrow to the day before on the water screen. */
class StartWaterClickHandler(
    private val activity: WaterActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.switchDay(true)
    }
}
