package app.photosync

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.File

// One photo's upload ended: it leaves the pending list, and the task ends with the last one.
class UploadCompleteListener(
    val photoFile: File,
    val path: String,
    val paths: ArrayList<String>,
    val task: PhotoUploadTask
) : OnCompleteListener<Any?> {
    override fun onComplete(result: Task<Any?>) {
        paths.remove(path)
        if (paths.isEmpty()) {
            task.cancelUpload()
        }
    }
}
