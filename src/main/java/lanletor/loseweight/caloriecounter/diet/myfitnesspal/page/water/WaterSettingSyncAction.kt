package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water

import app.water.listeners.AmountTextUpdateAction

class WaterSettingSyncAction(private val activity: WaterSettingActivity) : () -> Unit {
    override fun invoke() {
        WaterSettingActivity.LAUNCHER
        val activity = this.activity
        activity.runAction(AmountTextUpdateAction(activity))
    }
}
