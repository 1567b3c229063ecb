package lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water

import android.content.Context
import app.prefs.Settings2
import app.util2.ServiceLocator
import listeners.WaterRefreshListener
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import strings.StringDecoder

class UpdateWaterDataVo(
    private val repository: WaterHistoryRepository,
    private val context: Context
) {
    suspend operator fun invoke() {
        val dataVo = WaterHistoryRepository.WaterDataVo()

        repository.updateUnitPreference(context)

        dataVo.goal = repository.getDailyGoal(-1)
        val settings = Settings2.getInstance(context)
        val todayTimestamp = settings.getWaterUnit()

        dataVo.consumed = repository.sumDayRecords(todayTimestamp, dataVo, -1)

        val goalConfig = repository.loadGoalConfig(context)
        dataVo.settings = goalConfig

        System.currentTimeMillis()

        withContext(Dispatchers.Main) {
            repository.cachedData = dataVo

            try {
                WaterHistoryRepository.getInstance(context).updateWaterDataVo(
                    context,
                    false,
                    WaterRefreshListener(context)
                )

                val consumedAmount = dataVo.consumed
                val goalAmount = dataVo.goal

                try {
                    ServiceLocator.getInstance(context).state.goal = goalAmount
                    ServiceLocator.getInstance(context).state.consumed = consumedAmount
                } catch (e: Exception) {
                }

                val eventBus = LiveEventBus.get<String>(StringDecoder.decode("", ""))
                eventBus.post("")

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
