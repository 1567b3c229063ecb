/*
 * Reloads the drink history and compares it with the today value, consumed amount, goal and list
 * the caller is showing, then passes the callback a changed flag together with the fresh values.
 * The cache is loaded first when it is absent, because both the comparison and the callback read
 * it.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water

import android.content.Context
import app.tasks.ErrorReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.water.WaterDayRecord
import strings.StringDecoder

class UpdateDrinkHistoryList(
    private val repository: WaterHistoryRepository,
    private val context: Context,
    private val callback: (
        hasDiff: Boolean,
        showToday: Int,
        showWaterAmount: Int,
        cachedGoal: Int,
        drinkHistoryList: ArrayList<WaterDayRecord>
    ) -> Unit,
    private val showToday: Int,
    private val showWaterAmount: Int,
    private val cachedGoal: Int,
    private val drinkHistoryList: ArrayList<WaterDayRecord>
) {
    suspend operator fun invoke() {
        var today = 0
        // today stays 0 unless loadHistory calls the lambda with a value.
        val history = repository.loadHistory { today = it }

        val logMessage = StringDecoder.decode("", "") + history
        StringDecoder.decode("", "")
        ErrorReporter.report("", "", logMessage, "", "")

        if (repository.cachedData == null) {
            repository.loadCache(context)
        }

        var hasDiff = true

        withContext(Dispatchers.IO) {
            if (showToday == today &&
                showWaterAmount == repository.cachedData!!.consumed &&
                cachedGoal == repository.cachedData!!.goal
            ) {
                // With matching today, consumed and goal, the lists count as unchanged only when
                // their sizes and summed amounts both match; for example, 3 items summing to 750
                // on each side clear hasDiff.
                if (drinkHistoryList.size == history.size) {
                    val lastCount = repository.sumWaterAmounts(drinkHistoryList)
                    val curCount = repository.sumWaterAmounts(history)
                    if (lastCount == curCount) {
                        hasDiff = false
                    }
                }
            }
        }

        callback(hasDiff, today, repository.cachedData!!.consumed, repository.cachedData!!.goal, history)
    }
}
