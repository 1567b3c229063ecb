package app.water.listeners

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity

/**
 * Water setting callback handler - Query record and refresh the cup list
 */
class WaterSettingsRefreshAction(
    private val activity: WaterSettingActivity,
) : () -> Unit {
    override fun invoke() {
        activity.queryRecord(AmountTextUpdateAction(activity))
        activity.cupAdapter?.notifyDataSetChanged()
    }
}
