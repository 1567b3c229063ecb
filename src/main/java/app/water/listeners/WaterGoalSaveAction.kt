package app.water.listeners

import app.drink.DrinkStats
import app.prefs.Settings2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository.WaterDataVo

/**
 * Water settings: makes [record] the chosen cup of the loaded cup setting and saves it; an own cup
 * ([DrinkStats.juiceCups] 2) keeps its amount and unit. Then the cup list is rebuilt and [onDone] runs.
 */
class WaterGoalSaveAction(
    private val activity: WaterSettingActivity,
    private val record: DrinkStats,
    private val onDone: () -> Unit,
) : (WaterDataVo) -> Unit {
    override fun invoke(data: WaterDataVo) {
        val config = data.settings
        val now = System.currentTimeMillis()
        config.mealCount = record.timestamp.toInt()
        config.startTime = now
        if (record.juiceCups == 2) {
            config.snackCount = record.waterMl
            config.waterCups = record.teaCups
            config.endTime = now
        }
        Settings2.getInstance(activity).setWaterGoalJson(config.toJson().toString())
        activity.queryRecord(WaterRecordListBuilder(activity))
        onDone()
    }
}
