/*
 * Callback for the end of a food-entry operation: on success it gives the host view model a result
 * intent with the code -1, which is the value of Activity.RESULT_OK, and then asks the backup sync
 * manager to refresh if a user is signed in.
 */
package app.diary;

import android.content.Intent;

import app.backup.BackupSyncManager;
import app.observer.Callback;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel;

import strings.StringDecoder;

public final class FinishResultObserver implements Callback {
    public final FoodEntryViewModel host;

    @Override // app.observer.Callback
    public final void onStart() {
    }

    @Override // app.observer.Callback
    public final void onSuccess(Object obj) {
        Boolean changed = (Boolean) obj;
        Intent intent = new Intent();
        intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // The result is set before the sync refresh, so the host already holds its result intent
        // even if the refresh call throws.
        host.setResult(intent, -1);
        BackupSyncManager.refreshIfSignedIn(BackupSyncManager.companion.getInstance(BaseViewModel.getApp()));
    }

    public FinishResultObserver(FoodEntryViewModel viewModel) {
        this.host = viewModel;
    }

    @Override // app.observer.Callback
    public final void onError(Throwable th) {
        // Errors are only passed to the shared logger; no result is set, so the host keeps
        // whatever result it had before.
        Callback.ErrorLogger.log(th);
    }
}
