/*
 * Uploads the backup one file per step. Each UploadStep runs on the shared timer's thread and
 * uploads the file at its index. When that upload succeeds, it schedules the step for the next
 * index. Past the last file, or on the first failed upload, the step clears runningTask, cancels
 * the timer and reports to the listener.
 */
package transfer

import android.net.Uri
import app.backup.BackupController
import app.backup.StorageUtils
import com.google.firebase.storage.FirebaseStorage
import java.util.Timer
import java.util.TimerTask
import com.google.firebase.storage.UploadTask as StorageUploadTask

/**
 * The backup's upload (started by BackupController once a restore has merged): puts the packed backup archive
 * (StorageUtils.getBackupFile) into the account's cloud folder and tells [listener] how it went.
 */
class UploadTask(val accountId: String, val listener: TransferListener) {

    /**
     * A cancelled Timer takes no more tasks, so start runs once per UploadTask.
     */
    val timer = Timer()

    var runningTask: StorageUploadTask? = null

    fun start() {
        timer.schedule(UploadStep(this, 0), 0L)
    }

    /**
     * Zero or one file: with no backup file, step 0 finds nothing and reports the finish at once.
     */
    fun backupFiles() = listOfNotNull(StorageUtils.getBackupFile(listener.context))

    class UploadStep(private val upload: UploadTask, private val index: Int) : TimerTask() {
        override fun run() {
            val files = upload.backupFiles()
            if (index >= files.size) {
                upload.runningTask = null
                upload.timer.cancel()
                upload.listener.onBackupFinished()
                return
            }
            val file = files[index]
            val task = FirebaseStorage.getInstance().reference
                .child("/${BackupController.LOG_TAG}/${upload.accountId}/${file.name}")
                .putFile(Uri.fromFile(file))
            upload.runningTask = task
            task.addOnCompleteListener {
                if (it.isSuccessful) {
                    upload.timer.schedule(UploadStep(upload, index + 1), 0L)
                } else {
                    upload.runningTask = null
                    upload.timer.cancel()
                    upload.listener.notifyPathSelected(file.name)
                }
            }
        }
    }
}
