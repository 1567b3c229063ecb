package app.water.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity

/** Minus button of the water screen: takes back the last cup. */
class ModeOffClickHandler(
    private val activity: WaterActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.applyWaterChange(false)
    }
}
