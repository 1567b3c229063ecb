/*
 * Builds the cup choices for the settings screen's cup adapter from the loaded settings. It makes
 * five fixed cups with ids 0 to 4 from NumericUtils.progressSteps, plus a custom cup with id 5
 * when snackCount is positive. The cup whose id equals mealCount is marked selected.
 */
package app.water.listeners

import app.drink.DrinkStats
import app.util2.NumericUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository.WaterDataVo

/**
 * Water record callback handler for WaterSettingActivity - Build select cup list
 */
class WaterRecordListBuilder(
    private val activity: WaterSettingActivity,
) : (WaterDataVo) -> Unit {
    override fun invoke(data: WaterDataVo) {
        // Nothing is built when the adapter is not yet set.
        val cupPicker = activity.cupAdapter ?: return
        WaterHistoryRepository.getInstance(activity)
        val dietConfig = data.settings
        val cupInfos = ArrayList<DrinkStats>()
        val timestamp = System.currentTimeMillis()
        var i = 0
        while (i < 5) {
            // progressSteps is read at indexes 0 to 4, so it must hold at least five amounts.
            val amount = NumericUtils.progressSteps[i]
            val defaultCupInfo =
                DrinkStats(
                    i.toLong(),
                    amount,
                    0,
                    1,
                    (if (i == dietConfig.mealCount) 1 else 0),
                    timestamp,
                    timestamp,
                )
            cupInfos.add(defaultCupInfo)
            i++
        }
        if (dietConfig.snackCount > 0) {
            // The custom cup takes its amount from snackCount and has type 2, while the fixed cups
            // have type 1.
            val customCup =
                DrinkStats(
                    5L,
                    dietConfig.snackCount,
                    dietConfig.waterCups,
                    2,
                    (if (5 == dietConfig.mealCount) 1 else 0),
                    timestamp,
                    timestamp,
                )
            cupInfos.add(customCup)
        }
        // The whole list is replaced before the adapter is notified.
        cupPicker.items = cupInfos
        cupPicker.notifyDataSetChanged()
    }
}
