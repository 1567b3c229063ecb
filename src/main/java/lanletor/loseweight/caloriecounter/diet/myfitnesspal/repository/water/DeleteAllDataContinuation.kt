/*
 * Wipes local water data. It can first set Settings2.sixthFlag, then clears the repository's
 * waterRecordDao, its waterGoalDao, and the Room database's recordDao. Each clear has its own try
 * block, so one failure does not stop the others, and every failure goes to Crashlytics. Finally
 * it drops the cached WaterHistoryRepository.INSTANCE. DeleteAllDataContinuation wraps this as a
 * suspend lambda for a coroutine scope.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.google.firebase.crashlytics.FirebaseCrashlytics
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity
import app.prefs.Settings2

suspend fun WaterHistoryRepository.deleteAllData(markCleared: Boolean, context: Context) {
    // The flag is set before any clearing, so it stays set even if a clear throws.
    if (markCleared) {
        WaterActivity.Launcher
        val prefs = Settings2.getInstance(context)
        prefs.sixthFlag = true
    }
    try {
        waterRecordDao.clear()
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        e.printStackTrace()
    }
    try {
        waterGoalDao.clearAll()
    } catch (e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
    }
    try {
        // This clear goes through the Room database singleton, not through the repository's own
        // DAOs.
        WaterRecordRepository.provider.getInstance(context).recordDao().clear()
    } catch (e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    // Runs after all three clears, whether or not they succeeded.
    WaterHistoryRepository.INSTANCE = null
}

/** SettingActivity's deleteLocalData coroutine: [deleteAllData] on [repository]. */
class DeleteAllDataContinuation(
    private val markCleared: Boolean,
    private val context: Context,
    private val repository: WaterHistoryRepository,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = repository.deleteAllData(markCleared, context)
}
