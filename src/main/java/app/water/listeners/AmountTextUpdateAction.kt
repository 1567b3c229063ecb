package app.water.listeners

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository.WaterDataVo

/**
 * Water settings: shows the day's goal amount in the goal row once the day is loaded.
 */
class AmountTextUpdateAction(
    private val activity: WaterSettingActivity,
) : (WaterDataVo) -> Unit {
    override fun invoke(data: WaterDataVo) {
        activity.goalView.text = WaterHistoryRepository.getInstance(activity).formatWaterText(activity, data.goal.toString())
    }
}
