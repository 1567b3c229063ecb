/*
 * Checks through CollectionUtils whether files plus uri stay within a byte limit, then hands the
 * true or false answer to callback on the activity's UI thread.
 */
package app.ui.callback

import android.net.Uri
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.collections.CollectionUtils

class AttachmentSizeCheck(
    val activity: FeedbackActivity,
    val files: ArrayList<Uri>,
    val uri: Uri,
    val callback: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Limit of 20 MB
        val valid = CollectionUtils.isWithinLimit(
            activity, files, uri, 20971520,
        )
        activity.runOnUiThread(ResultCallbackRunnable(callback, valid))
    }
}
