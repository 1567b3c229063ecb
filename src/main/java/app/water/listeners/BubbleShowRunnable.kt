package app.water.listeners

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity

/** After a cup was added: lets bubbles rise in the glass when the level went up. */
class BubbleShowRunnable(
    private val newPercent: Int,
    private val oldPercent: Int,
    private val activity: WaterActivity,
) : Runnable {
    override fun run() {
        if (newPercent > oldPercent) {
            activity.bubbleView.startAnimation()
        }
    }
}
