/*
 * Starts a feedback submission off the UI thread. submit copies the attachment list and runs a
 * FeedbackPrepareTask on a new thread, which later posts the e-mail step back to the activity's UI
 * thread.
 */
package feedback2

import android.app.Activity
import android.net.Uri
import androidx.datastore.preferences.protobuf.o_2
import feedback.FeedbackSubmitter

class FeedbackLauncher(
    private val activity: Activity,
    private val feedbackListener: o_2,
    private val appName: String,
    private val feedbackContent: String,
    private val attachments: ArrayList<Uri>,
    private val endListener: () -> Unit
) : FeedbackSubmitter {

    override fun submit(
        feedbackEmail: String,
        appTitle: String,
        logText: String,
        logFileName: String
    ) {
        // The copy keeps the log URI the task may add out of the caller's list.
        val list: ArrayList<Uri> = ArrayList(attachments)
        val runnable = FeedbackPrepareTask(
            logText,
            logFileName,
            activity,
            list,
            feedbackListener,
            appTitle,
            appName,
            feedbackContent,
            feedbackEmail,
            endListener
        )
        Thread { runnable() }.start()
    }
}
