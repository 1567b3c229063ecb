package app.water.listeners

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity

/** After a cup was saved or taken back: reloads the day and redraws the water level and texts. */
class WaterResetAction(
    private val activity: WaterActivity,
) : () -> Unit {
    override fun invoke() {
        activity.loadWaterData(WaterProgressRenderer(activity, false))
    }
}
