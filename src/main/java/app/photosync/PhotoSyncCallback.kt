/*
 * Runs once the listing of the user's remote folder succeeds. It matches the listed items against
 * the pending map by file name, removes each match, and hands the remaining paths back to the task
 * for upload.
 */
package app.photosync

import app.util2.CalendarUtils
import app.backup.BackupController
import strings.StringDecoder
import com.google.firebase.storage.ListResult
import com.google.firebase.storage.StorageReference
import java.util.LinkedHashMap

// Drops the photos already stored in the user's remote folder, then uploads the rest.
class PhotoSyncCallback(
    val task: PhotoUploadTask,
    val storageRef: StorageReference,
    val userId: String,
    val pendingPhotos: LinkedHashMap<String, String>
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // The cast throws if the result is not a ListResult.
        val listResult = result as ListResult
        if (listResult.items.isNotEmpty()) {
            for (item in listResult.items) {
                // Keys are photo file names, so a remote item counts as already uploaded only when
                // its name exactly matches a pending key.
                if (pendingPhotos.keys.contains(item.name)) {
                    CalendarUtils.concat(StringBuilder(BackupController.KEY_PREFIX), "", "")
                    StringDecoder.decode("", "")
                    pendingPhotos.remove(item.name)
                }
            }
        }

        // The remaining values are copied into a new list. If every photo was removed,
        // uploadPhotos sees an empty list and cancels instead.
        task.uploadPhotos(
            storageRef, userId, ArrayList(pendingPhotos.values)
        )
    }

}
