package app.alarm

import kotlinx.coroutines.CoroutineScope
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository

/** Whether today's water goal is already reached, so that the drink reminder stays quiet (true). */
class ReminderCheck(private val manager: DrinkReminderManager) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val today = WaterHistoryRepository.getInstance(manager.context).getOtherWaterDataVo(manager.context, -1L)
        return today.goal > 0 && today.consumed >= today.goal
    }
}
