package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water

import app.water.listeners.AmountTextUpdateAction

/**
 * No-argument callback that makes a WaterSettingActivity query its record, with the result passed
 * to an AmountTextUpdateAction bound to that same activity.
 */
class WaterSettingSyncAction(private val activity: WaterSettingActivity) : () -> Unit {
    override fun invoke() {
        WaterSettingActivity.Companion
        val activity = this.activity
        activity.queryRecord(AmountTextUpdateAction(activity))
    }
}
