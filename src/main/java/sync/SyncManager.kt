package sync

import android.content.Context
import app.backup.BackupSyncManager
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp

/**
 * The start's and the weight plan's sync: [startSync] asks the cloud backup for a sync when signed in; [sync] has no
 * cloud weight to wait for, so it calls back at once with none.
 */
class SyncManager private constructor(val context: Context) {

    fun sync(refresh: Boolean, callback: (Float?) -> Unit) {
        callback(null)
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
