package app.photosync

import android.net.Uri
import app.backup.BackupController
import app.backup.ResultForwarder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import strings.StringDecoder
import java.io.File

/** Uploads one meal or sport photo to the signed-in user's cloud folder, off the main thread. */
class FileUploadTask(private val photoPath: String) : Thread() {

    var uploadTask: UploadTask? = null

    override fun run() {
        if (FirebaseAuth.getInstance().currentUser == null) return
        val photoFile = File(photoPath.replace(StringDecoder.decode("", ""), ""))
        if (!photoFile.isFile || photoFile.length() == 0L) return
        val task = StoragePaths.userRef(photoFile.name).putFile(Uri.fromFile(photoFile))
        uploadTask = task
        task.addOnCompleteListener(ResultForwarder<Any?>(this, 1))
    }

    /** The upload ended (ResultForwarder has logged how). */
    fun proceed() {
        uploadTask = null
    }

    object StoragePaths {
        /** The photo [fileName] in the signed-in user's cloud folder. */
        @JvmStatic
        fun userRef(fileName: String): StorageReference {
            val uid = FirebaseAuth.getInstance().currentUser?.uid.orEmpty()
            return FirebaseStorage.getInstance().reference.child("/${BackupController.LOG_TAG}/$uid/$fileName")
        }
    }
}
