/*
 * After the local data is deleted, waits one second and hides the activity's loading indicator
 * when the activity is a BaseActivity. It then dismisses the dialog and finishes the activity on
 * the main thread.
 */
package app.dialogs

import android.content.Context
import androidx.fragment.app.FragmentActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun DismissDelayCoroutine(dialog: LogOutDialogFragment, activity: FragmentActivity) {
    delay(1000L)
    (activity as? BaseActivity<*, *>)?.viewModel?.hideLoading()
    GlobalScope.launch {
        withContext(Dispatchers.Main) {
            dialog.dismissSafely()
            activity.finish()
        }
    }
}

suspend fun Context.DeleteSuccessCoroutine(dialog: LogOutDialogFragment, activity: FragmentActivity) {
    SettingActivity.deleteLocalData(this)
    // Launched in a new MainScope, so this function returns once the data is deleted, without
    // waiting for the delay or the dismissal.
    MainScope().launch { DismissDelayCoroutine(dialog, activity) }
}
