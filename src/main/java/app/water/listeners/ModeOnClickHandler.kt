package app.water.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity

/** Add button of the water screen: drinks one cup. */
class ModeOnClickHandler(
    private val activity: WaterActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.applyWaterChange(true)
    }
}
