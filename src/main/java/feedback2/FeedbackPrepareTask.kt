package feedback2

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.widget.alpha.utils.FbFileProvider
import androidx.core.content.FileProvider
import androidx.datastore.preferences.protobuf.o_2
import app.collections.CollectionUtils
import java.io.File
import strings.StringDecoder

class FeedbackPrepareTask(
    private val logText: String,
    private val logFileName: String,
    private val activity: Activity,
    private val attachments: ArrayList<Uri>,
    private val feedbackListener: o_2,
    private val appName: String,
    private val feedbackContent: String,
    private val reasons: String,
    private val feedbackEmail: String,
    private val endListener: () -> Unit
) : () -> Unit {

    override fun invoke() {
        // An empty logText skips writing, but copying an existing log is still attempted.
        if (!TextUtils.isEmpty(logText)) {
            try {
                // A failed write is only logged, so the email is still sent.
                CollectionUtils.writeLog(logText, logFileName)
            } catch (any: Throwable) {
                any.printStackTrace()
            }
        }
        try {
            val logPath = CollectionUtils.logFilePath(activity)
            StringDecoder.copyLog(logFileName, logPath)
            val file = File(logPath)
            // Only a non-empty copied log is attached.
            if (file.exists() && file.length() > 0) {
                // FileProvider needs this authority to match the provider's declared authority.
                val authority: String = activity.applicationInfo.packageName + ".fb.fileprovider"
                val exists = file.exists()
                var uri: Uri? = null
                if (true == exists) {
                    if (exists) {
                        uri = FileProvider.getUriForFile(FbFileProvider.getStorageContext(activity), authority, file)
                    } else {
                        uri = Uri.fromFile(file)
                    }
                }
                if (uri != null) {
                    // 26214400 bytes is 25 × 1024 × 1024.
                    if (CollectionUtils.canAttach(
                            activity, attachments,
                            uri, 26214400
                        )
                    ) {
                        attachments.add(uri)
                    }
                }
            }
        } catch (any: Throwable) {
            // Any failure while attaching leaves attachments unchanged.
            any.printStackTrace()
        }
        // The email task is always posted, whether or not a log was attached.
        activity.runOnUiThread(
            EmailFeedbackTask(
                feedbackListener,
                activity,
                appName,
                feedbackContent,
                reasons,
                feedbackEmail,
                attachments,
                endListener
            )
        )
    }

}
