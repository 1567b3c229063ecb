package app.tracker.meal

import app.backup.BackupSyncManager
import app.observer.Callback
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

/** The sport was removed from the favorites: the backup is brought up to date when the user is signed in. */
class RemoveFoodCallback(private val vm: MealDetailViewModel) : Callback<Any?> {
    override fun onStart() {}
    override fun onSuccess(result: Any?) {
        BackupSyncManager.refreshIfSignedIn(BackupSyncManager.getInstance(BaseViewModel.getApp()))
    }
    override fun onError(error: Throwable) {
        Callback.ErrorLogger.log(error)
    }
}
