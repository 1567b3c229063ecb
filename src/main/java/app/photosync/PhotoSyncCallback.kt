package app.photosync

import app.backup.BackupController
import strings.StringDecoder
import app.util.TextJoiner
import pc.f_2
import pc.m_2
import java.util.LinkedHashMap

// Drops the photos already stored in the user's remote folder, then uploads the rest.
class PhotoSyncCallback(
    val task: PhotoUploadTask,
    val storageRef: m_2,
    val userId: String,
    val pendingPhotos: LinkedHashMap<String, String>
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        val listResult = result as f_2
        if (listResult.b.isNotEmpty()) {
            for (item in listResult.b) {
                if (pendingPhotos.keys.contains(item.d())) {
                    TextJoiner.join(StringBuilder(), BackupController.KEY_PREFIX, "", "", "", "")
                    StringDecoder.decode("", "")
                    pendingPhotos.remove(item.d())
                }
            }
        }

        task.uploadPhotos(
            storageRef, userId, ArrayList(pendingPhotos.values)
        )
    }

}
