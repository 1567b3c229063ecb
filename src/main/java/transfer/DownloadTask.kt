package transfer

import android.net.Uri
import app.backup.BackupController
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * The backup's download for [accountId], which MainActivity.restartSync starts (and cancels before a new sync): clears
 * the local backup, fetches the account's backup archive from its cloud folder and has [listener] restore it, or tells
 * it that the download failed.
 */
class DownloadTask(val accountId: String, val listener: TransferListener) {

    var runningTask: Job? = null

    fun start() {
        runningTask = GlobalScope.launch(Dispatchers.IO) {
            listener.clearBackup()
            val archive = File(listener.context.filesDir, "backup.zip")
            FirebaseStorage.getInstance().reference
                .child("/${BackupController.LOG_TAG}/$accountId/${archive.name}")
                .getFile(Uri.fromFile(archive))
                .addOnCompleteListener {
                    if (it.isSuccessful) listener.startRestore() else listener.notifyPathChosen(archive.name)
                }
        }
    }
}
