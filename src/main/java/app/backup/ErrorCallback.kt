/*
 * One failure listener serves three kinds of target, chosen by kind. Kind 0 casts target to
 * DeleteCloudDataHelper and reports the message. Kind 1 casts it to SyncClient, dismisses its
 * progress and notifies its callback. Any other value casts it to ContextHolder, logs the failure
 * and notifies its listener. target must match kind, or the cast throws ClassCastException.
 */
package app.backup

import app.util2.CalendarUtils
import app.log.logWithCate
import app.photosync.SyncClient
import app.tasks.ErrorReporter
import app.ui.host.ContextHolder
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.storage.StorageException
import strings.StringDecoder

class ErrorCallback(private val target: Any, private val kind: Int) : OnFailureListener {
    override fun onFailure(p0: Exception) {
        when (kind) {
            0 -> {
                val helper = target as DeleteCloudDataHelper
                // A null exception message is passed on as "".
                helper.reportError(p0.message.orEmpty())
                ErrorReporter.report(
                    "", "",
                    CalendarUtils.concat(StringBuilder(BackupController.KEY_PREFIX), "", ""),
                    "", ""
                )
            }

            1 -> {
                val client = target as SyncClient
                client.progress.dismiss()
                // -13010 is StorageException's object-not-found code, which goes to
                // onStatusFailure; all other failures go to onError with the exception text
                // appended. When callbackRef.get() is null, neither is called.
                if (p0 is StorageException && p0.errorCode == -13010) {
                    client.callbackRef.get()?.onStatusFailure()
                } else {
                    client.callbackRef.get()?.onError(StringDecoder.decode("", "") + p0)
                }
            }

            else -> {
                val host = target as ContextHolder
                val error = StringDecoder.decode("", "") + p0
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                logWithCate(StringDecoder.decode("", "") + p0, StringDecoder.decode("", ""))
                // Nothing is notified when listener is null, but the failure is still logged.
                host.listener?.notifyFailure()
            }
        }
    }
}
