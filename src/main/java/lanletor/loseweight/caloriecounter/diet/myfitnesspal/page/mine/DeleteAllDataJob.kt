/*
 * Deletes the user's data. Local data is always removed first. For a signed-in account, it then
 * starts the cloud delete and asks for reauthentication. The reauthentication callback signs out,
 * logs the outcome and launches DelayedSettingRefresh. When no one is signed in, it calls
 * repeatCheckAbleSendQuitMessage instead and touches nothing remote.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import android.widget.Toast
import androidx.appcompat.widget.e1_2
import strings.StringDecoder
import feedback.FeedbackUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import app.tasks.ErrorReporter

class DeleteAllDataJob(private val activity: SettingActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        SettingActivity.deleteLocalData(activity)
        // The cloud steps and reauthentication only run for a signed-in account.
        if (activity.accountManager.isSignedIn()) {
            activity.cloudDataHelper
                .startDeleteCloudData(
                    activity.accountManager.auth.currentUser?.uid ?: ""
                )
            activity.accountManager.reauthenticate { success: Boolean, errorMsg: String ->
                activity.accountManager.signOut()
                if (success) {
                    e1_2.o("", "", "", "", "", "", "", "")
                    FeedbackUtil.logEvent(
                        activity,
                        StringDecoder.decode("", "")
                    )
                } else {
                    // On failure, the error text from the callback is added to the report and to
                    // the logged event, and a short toast is shown.
                    val message = StringDecoder.decode("", "") + errorMsg
                    ErrorReporter.report(
                        "",
                        "",
                        message,
                        "",
                        ""
                    )
                    FeedbackUtil.logEvent(
                        activity,
                        StringDecoder.decode("", "") + errorMsg
                    )
                    Toast.makeText(
                        activity,
                        2131821672,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // This runs after both branches, so DelayedSettingRefresh is launched on a new
                // main scope after every reauthentication outcome.
                app.coroutines.CoroutineUtils.launch(
                    MainScope(),
                    null,
                    DelayedSettingRefresh(activity, null),
                    3
                )
            }
        } else {
            activity.repeatCheckAbleSendQuitMessage(10, false)
        }
    }
}
