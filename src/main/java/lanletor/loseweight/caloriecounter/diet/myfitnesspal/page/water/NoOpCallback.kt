/*
 * Provides one shared water-data callback that does nothing with its argument. WaterActivity
 * passes it to a repository refresh whose result it has no use for.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository

/**
 * 空 callback，避免重复创建空 lambda
 */
internal object NoOpCallback : (WaterHistoryRepository.WaterDataVo) -> Unit {
    override fun invoke(p1: WaterHistoryRepository.WaterDataVo) {
        // 不执行任何操作
    }
}
