package app.photosync

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.storage.StorageReference
import java.util.LinkedHashMap

// The remote folder could not be listed (none yet): every pending photo is uploaded.
class ListFailureListener(
    val task: PhotoUploadTask,
    val storageRef: StorageReference,
    val userId: String,
    val pendingPhotos: LinkedHashMap<String, String>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        task.uploadPhotos(storageRef, userId, ArrayList(pendingPhotos.values))
    }
}
