package transfer

import android.net.Uri
import app.backup.BackupController
import app.backup.StorageUtils
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.IOException
import kotlin.coroutines.resume

/**
 * The backup's download for [accountId], which MainActivity.restartSync starts (and cancels before a new sync): clears
 * the local backup, fetches the account's backup archive from its cloud folder and has [listener] restore it, or tells
 * it that the download failed. An account with no archive yet restores an empty one: nothing is merged, and the local
 * data is packed for its first upload; where that archive can't be written, the download failed too.
 */
class DownloadTask(val accountId: String, val listener: TransferListener) {

    var runningTask: Job? = null

    fun start() {
        runningTask = GlobalScope.launch(Dispatchers.IO) {
            listener.clearBackup()
            val archive = File(listener.context.filesDir, "backup.zip")
            suspendCancellableCoroutine<Unit> { cont ->
                FirebaseStorage.getInstance().reference
                    .child("/${BackupController.LOG_TAG}/$accountId/${archive.name}")
                    .getFile(Uri.fromFile(archive))
                    .addOnCompleteListener {
                        if (!cont.isActive) return@addOnCompleteListener
                        cont.resume(Unit)
                        val noArchive = (it.exception as? StorageException)?.errorCode == StorageException.ERROR_OBJECT_NOT_FOUND &&
                            try { StorageUtils.finishMerge(listener.context); true } catch (e: IOException) { false }
                        if (it.isSuccessful || noArchive) listener.startRestore() else listener.notifyPathChosen(archive.name)
                    }
            }
        }
    }
}
