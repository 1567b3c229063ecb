package app.water.listeners

import app.ui.callback.DispatchingRunnable
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository.WaterDataVo

/**
 * Water record callback handler for WaterSettingActivity
 */
class WaterSettingsRecordHandler(
    private val activity: WaterSettingActivity,
) : (WaterDataVo) -> Unit {
    override fun invoke(data: WaterDataVo) {
        // Refresh UI after record is fetched
        activity.cupList.post(DispatchingRunnable(activity, 2))
        // Query record and update amount text
        activity.queryRecord(AmountTextUpdateAction(activity))
    }
}
