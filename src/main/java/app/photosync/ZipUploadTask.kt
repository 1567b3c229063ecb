/*
 * Uploads the backup archive to the account's cloud folder under the archive's own file name, and
 * keeps the running upload in currentTask until its completion callback clears it.
 */
package app.photosync

import android.net.Uri
import app.backup.BackupController
import app.backup.StorageUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask

/** Uploads the packed backup archive into [account]'s cloud folder and tells [listener] how it went. */
class ZipUploadTask(private val account: String, private val listener: DeleteProgressListener) : Runnable {

    var currentTask: UploadTask? = null

    override fun run() {
        val archive = StorageUtils.getBackupFile(listener.getContext())
        // With no archive nothing is uploaded, yet the listener still hears success.
        if (archive == null) {
            listener.reportSuccess()
            return
        }
        val task = FirebaseStorage.getInstance().reference
            .child("/${BackupController.LOG_TAG}/$account/${archive.name}")
            .putFile(Uri.fromFile(archive))
        currentTask = task
        task.addOnCompleteListener(OnCompleteListener<Any?> {
            currentTask = null
            // A failure reports only the archive's file name, not the cause.
            if (it.isSuccessful) listener.reportSuccess() else listener.reportError(archive.name)
        })
    }
}
