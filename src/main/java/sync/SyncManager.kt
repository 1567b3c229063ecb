package sync

import android.content.Context
import app.backup.BackupSyncManager
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp

/**
 * The start's and the weight plan's sync: [startSync] asks the cloud backup for a sync when signed in; [sync] hands
 * the plan its goal weight in kg (the target weight page's answer).
 */
class SyncManager private constructor(val context: Context) {

    fun sync(refresh: Boolean, callback: (Float?) -> Unit) {
        AppSettings.get(context).readWeight(callback, true)
    }

    companion object {
        @Volatile
        private var instance: SyncManager? = null

        @JvmStatic
        fun getInstance(context: Context): SyncManager =
            instance ?: synchronized(this) { instance ?: SyncManager(context.applicationContext).also { instance = it } }

        @JvmStatic
        fun startSync() {
            BackupSyncManager.refreshIfSignedIn(BackupSyncManager.getInstance(FastingApp.instance))
        }
    }
}
