package app.water.listeners

import app.dialogs.NumberPickerFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingSyncAction
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository.WaterDataVo
import strings.StringDecoder

/** Goal row of the water settings: opens the goal picker on the day's goal and saves the picked goal for today. */
class WaterDialogShowAction(
    private val activity: WaterSettingActivity,
) : (WaterDataVo) -> Unit {
    override fun invoke(data: WaterDataVo) {
        NumberPickerFragment(data.goal, false) { amount, _ ->
            WaterHistoryRepository.getInstance(activity)
                .updateWaterGoalRecord(activity, amount, -1L, WaterSettingSyncAction(activity))
        }.show(activity.supportFragmentManager, StringDecoder.decode("", ""))
    }
}
