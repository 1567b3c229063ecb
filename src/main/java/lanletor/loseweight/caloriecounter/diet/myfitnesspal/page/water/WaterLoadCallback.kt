/*
 * Wraps another water-data callback in a named function object that forwards each loaded value
 * unchanged. WaterActivity uses it for a chosen date.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository

/**
 * 将读取到的喝水数据转发给回调
 */
internal class WaterLoadCallback(
    private val callback: (WaterHistoryRepository.WaterDataVo) -> Unit
) : (WaterHistoryRepository.WaterDataVo) -> Unit {
    override fun invoke(p1: WaterHistoryRepository.WaterDataVo) {
        //通过回调等待数据读取完成
        callback(p1)
    }
}
