/*
 * Acts as the ProgressListener for cloud data deletion and completes or aborts the logout. On
 * finish it reauthenticates the presenter's user. On success it logs an event and launches
 * DeleteSuccessCoroutine on the IO dispatcher. A failed reauthentication and the report path both
 * run the same cleanup: sign out, dismiss the presenter, hide the loading state, report and log
 * the message, then show a network-failure toast.
 */
package app.dialogs

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import app.backup.ProgressListener
import strings.StringDecoder
import app.tasks.ErrorReporter
import feedback.FeedbackUtil
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LogoutCallback(
    private val context: Context,
    private val fragment: FragmentActivity,
    private val dialog: BaseViewModel?,
    private val presenter: LogOutDialogFragment
) : ProgressListener {

    override fun finish() {
        // The reauthentication result picks the branch, and its message is appended to the failure
        // report and the logged event.
        presenter.user?.reauthenticate({ success, message ->
            if (success) {
                androidx.appcompat.widget.e1_2.o(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
                FeedbackUtil.logEvent(
                    context,
                    StringDecoder.decode("", "")
                )
                // The work runs in GlobalScope on the IO dispatcher, so this callback returns at
                // once and the coroutine is not tied to the activity's lifecycle.
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = { context.DeleteSuccessCoroutine(presenter, fragment) }
                )
            } else {
                presenter.user?.signOut()
                presenter.dismissSafely()
                // The view model is nullable because hosts that are not a BaseActivity pass none,
                // and then no loading state is hidden.
                dialog?.hideLoading()

                val errorMsg = StringDecoder.decode("", "") + message
                ErrorReporter.report(
                    "",
                    "",
                    errorMsg,
                    "",
                    ""
                )
                FeedbackUtil.logEvent(
                    context,
                    StringDecoder.decode("", "") + message
                )

                // 向用户显示简化的错误消息
                Toast.makeText(
                    fragment,
                    R.string.reg_export_failed_check_network,
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * This runs when the deletion itself fails. It applies the failure cleanup without trying
     * reauthentication, dismissing the presenter before signing out.
     */
    override fun report(errorMessage: String) {

        presenter.dismissSafely()
        presenter.user?.signOut()
        dialog?.hideLoading()

        val errorMsg = StringDecoder.decode("", "") + errorMessage
        ErrorReporter.report(
            "",
            "",
            errorMsg,
            "",
            ""
        )
        FeedbackUtil.logEvent(
            context,
            StringDecoder.decode("", "") + errorMessage
        )

        // 向用户显示简化的错误消息
        Toast.makeText(
            fragment,
            R.string.reg_export_failed_check_network,
            Toast.LENGTH_SHORT
        ).show()

    }

}
