/*
 * Coordinates wiping a user's cloud backup: startDeleteCloudData clears local sync state, lists
 * the user's storage folder and hands the listing to BatchFetchHandler, whose listeners call back
 * into onToggle. onToggle(false) ends the run through reportSuccess and callback.finish, while
 * onToggle(true) runs the pending ZipUploadTask instead. Errors reach the caller through
 * callback.report.
 */
package app.backup

import app.util2.CalendarUtils
import android.content.Context
import app.backup.LongPrefStore as LocalDataCache
import app.photosync.DeleteProgressListener
import app.photosync.ZipUploadTask
import app.tasks.ErrorReporter
import strings.StringDecoder
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeleteCloudDataHelper(
    private val context: Context,
    private val callback: ProgressListener
) : DeleteProgressListener, FlagCallback
{
    // Latest task built by startDeleteCloudData; a new start cancels its currentTask before
    // replacing it, and onToggle(true) runs it.
    private var currentDeletion: ZipUploadTask? = null

    override fun reportError(s: String)
    {
        androidx.datastore.preferences.protobuf.e_2.m(
            "", "",
            BackupController.KEY_PREFIX + StringDecoder.decode("", "") + s, "", "",
            StringDecoder.decode("", "")
        )
        callback.report(s)
    }

    fun startDeleteCloudData(s: String)
    {
        // An empty argument is reported as an error, and nothing is cancelled, created or
        // launched.
        if (s.isEmpty())
        {
            callback.report(StringDecoder.decode("", ""))
            return
        }

        currentDeletion?.currentTask?.cancel()
        currentDeletion = ZipUploadTask(s, this)

        GlobalScope.launch {
            val rootRef = FirebaseStorage.getInstance().reference
            val auth = FirebaseAuth.getInstance()
            // Local stores are cleared before the listing starts, so they are reset even if the
            // listing later fails.
            StorageUtils.reset(context)
            LocalDataCache.clear(context)
            SyncFlags.update(context, true)

            val helper = this@DeleteCloudDataHelper
            // Path is "/" + LOG_TAG + "/" + the signed-in user's uid; a listing failure goes to
            // ErrorCallback with kind 0.
            val userRef = rootRef.child("/" + BackupController.LOG_TAG + '/' + auth.currentUser?.uid)
            userRef.listAll()
                .addOnSuccessListener(OnSuccessListener(BatchFetchHandler(helper)))
                .addOnFailureListener(ErrorCallback(helper, 0))
        }
    }

    override fun onToggle(z: Boolean)
    {
        ErrorReporter.report(
            "", "",
            CalendarUtils.concat(StringBuilder(BackupController.KEY_PREFIX), "", ""),
            "",
            ""
        )
        if (z)
        {
            currentDeletion?.run()
        }
        else
        {
            reportSuccess()
        }
    }

    override fun reportSuccess()
    {
        androidx.datastore.preferences.protobuf.e_2.m(
            "", "",
            BackupController.KEY_PREFIX + StringDecoder.decode("", ""), "", "",
            StringDecoder.decode("", "")
        )
        callback.finish()
    }

    override fun reportUnknownError()
    {
        callback.report(StringDecoder.decode("", ""))
    }

    override fun getContext(): Context = context
}
