/*
 * Loads, on the IO dispatcher, whether any water goal rows exist, the water record count and the
 * data for one day start, then passes all three to the callback once the IO block has returned.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelDayWaterWithGoal(
    private val callback: (
        isLocal: Boolean,
        dayData: WaterHistoryRepository.WaterDataVo?,
        totalConsumed: Int
    ) -> Unit,
    private val repository: WaterHistoryRepository,
    private val context: Context,
    private val dayStart: Long
) {
    suspend operator fun invoke() {
        var isLocal = false
        var dayData: WaterHistoryRepository.WaterDataVo? = null
        var yData: Int = 0
        withContext(Dispatchers.IO) {
            // isLocal is true when the goal table holds at least one row.
            isLocal = !repository.waterGoalDao.getAll().isEmpty()
            yData = repository.waterRecordDao.count()
            dayData = repository.getOtherWaterDataVo(context, dayStart)
        }
        callback(
            isLocal,
            dayData,
            yData
        )
    }
}
