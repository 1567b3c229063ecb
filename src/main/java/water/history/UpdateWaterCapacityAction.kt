/*
 * Saves the diet config's goal JSON to settings on the IO dispatcher, then reloads the repository
 * cache and calls onDone. The save finishes before the reload starts, and onDone runs last.
 */
package water.history

import android.content.Context
import app.model2.DietConfig
import app.prefs.Settings2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateWaterCapacityAction(
    private val repository: WaterHistoryRepository,
    private val context: Context,
    private val onDone: () -> Unit,
    private val settings: DietConfig
){

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            Settings2.getInstance(context).setWaterGoalJson(settings.toJson().toString())
        }

        repository.loadCache(context)

        onDone()
    }

}
