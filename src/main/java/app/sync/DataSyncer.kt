package app.sync

import app.backup.BackupSyncManager
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp

/** The home page's data sync: asks the cloud backup for a sync (when signed in), then calls [start]'s onComplete. */
class DataSyncer<T>(private val viewModel: BaseViewModel?) {

    fun start(onComplete: () -> Unit) {
        BackupSyncManager.refreshIfSignedIn(BackupSyncManager.getInstance(FastingApp.instance))
        onComplete()
    }
}
