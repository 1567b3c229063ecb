/*
 * Background task that backs up photo files attached to meal and water records to Firebase Storage
 * under the signed-in user's folder. doInBackground collects the local photo paths, lists the
 * remote folder, and returns at once. PhotoSyncCallback then filters out photos that already exist
 * and calls uploadPhotos, and ListFailureListener receives the same state if the listing fails.
 * currentUpload is shared across these steps so that cancelUpload can stop the upload that started
 * most recently.
 */
package app.photosync

import app.util2.CalendarUtils
import android.net.Uri
import android.os.AsyncTask
import app.backup.BackupController
import app.codec.FoodDao
import app.codec.ItemDataAccess
import strings.StringDecoder
import com.google.firebase.auth.FirebaseAuth
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import app.backup.ResultHandler
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import java.io.File

class PhotoUploadTask : AsyncTask<Void, Void, Void>() {
    /**
     * The DAOs open lazily, so the database is first touched from the background thread in
     * doInBackground.
     */
    val mealDao: FoodDao by lazy { AppDatabase.getInstance(FastingApp.instance).getFoodDao() }
    val exerciseDao: ItemDataAccess by lazy { AppDatabase.getInstance(FastingApp.instance).getWaterDao() }

    /**
     * This holds only the most recent upload, because each new putFile in uploadPhotos overwrites
     * it.
     */
    var currentUpload: UploadTask? = null
    override fun doInBackground(vararg params: Void?): Void? {
        // get user id
        val uid = FirebaseAuth.getInstance().currentUser?.uid ?: ""
        // Without a signed-in user there is no folder to upload to, so the task cancels and stops
        // before reading the database.
        if (uid.isEmpty()) {
            cancelUpload()
            val message = "${BackupController.KEY_PREFIX}${StringDecoder.decode("", "")}"
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            return null
        }
        // map photo exist on device. photo name as key, photo path as value
        val meals = mealDao.getAllTracks()
        val exercises = exerciseDao.getAllRecords()
        // Each character of the decoded string is trimmed from both ends of the stored paths
        // before they are checked.
        val delimiters = StringDecoder.decode("", "").toCharArray()
        val pendingPhotos = LinkedHashMap<String, String>()
        for (meal in meals) {
            if (meal.tag.orEmpty().isNotEmpty()) {
                val photoPath = meal.tag.orEmpty().trim(*delimiters)
                if (photoPath.isNotEmpty() && photoPath.endsWith(
                        StringDecoder.decode(
                            "", ""
                        )
                    )
                ) {
                    // The second piece of the split becomes the photo name used as the map key.
                    val photoName = photoPath.split(
                        StringDecoder.decode(
                            "", ""
                        )
                    )[1]
                    // The map is keyed by name. A later record with the same photo name, including
                    // a water record processed after the meals, overwrites the earlier path.
                    pendingPhotos[photoName] = photoPath
                }
            }
        }
        for (exercise in exercises) {
            if (exercise.url.orEmpty().isNotEmpty()) {
                val photoPath = exercise.url.orEmpty().trim(*delimiters)
                if (photoPath.isNotEmpty() && photoPath.endsWith(
                        StringDecoder.decode(
                            "", ""
                        )
                    )
                ) {
                    val photoName = photoPath.split(
                        StringDecoder.decode(
                            "", ""
                        )
                    )[1]
                    pendingPhotos[photoName] = photoPath
                }
            }
        }
        // If no record has a matching photo, the task cancels and skips the remote listing
        // entirely.
        if (pendingPhotos.isEmpty()) {
            cancelUpload()
            val message = "${BackupController.KEY_PREFIX}${StringDecoder.decode("", "")}"
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            return null
        }
        // upload path
        val storageRef = FirebaseStorage.getInstance().reference
        StringDecoder.decode("", "")
        val userRef =
            storageRef.child("/${BackupController.LOG_TAG}/${uid}")
        // filter photos in local
        StringDecoder.decode("", "")
        // listAll runs asynchronously, so doInBackground returns before any result arrives.
        val listTask = userRef.listAll()
        val syncCallback = PhotoSyncCallback(this, storageRef, uid, pendingPhotos)
        // The success result is delivered on the main thread through ResultHandler, which wraps
        // the sync callback.
        listTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ResultHandler(0, syncCallback))
        // This registration does not specify an executor. The failure listener gets the same task,
        // reference, user id and pending map as the success path.
        listTask.addOnFailureListener(ListFailureListener(this, storageRef, uid, pendingPhotos))
        return null
    }

    /**
     * This is safe to call when no upload is running. It only cancels the upload held in
     * currentUpload.
     */
    fun cancelUpload() {
        currentUpload?.cancel()
        currentUpload = null
    }

    /**
     * Starts one putFile for each usable path. Each upload gets an UploadCompleteListener that
     * holds the file, its original path, the full path list and this task.
     */
    fun uploadPhotos(mStorageRef: StorageReference, userId: String, paths: ArrayList<String>) {
        if (paths.isEmpty()) {
            CalendarUtils.concat(StringBuilder(BackupController.KEY_PREFIX), "", "")
            StringDecoder.decode("", "")
            cancelUpload()
            return
        }
        for (p in paths) {
            // The decoded text is removed from the stored path to form the local file path.
            val photoFile = File(
                p.replace(
                    StringDecoder.decode(
                        "", ""
                    ), ""
                )
            )
            // Paths that point to a missing file, a directory or an empty file are skipped without
            // any upload.
            if (photoFile.exists() && photoFile.isFile && photoFile.length() != 0L) {
                val fileName = photoFile.name
                // The remote name is the local file name, which is how PhotoSyncCallback
                // recognises it on a later run.
                val destinationRef =
                    mStorageRef.child("/${BackupController.LOG_TAG}/$userId/$fileName")
                StringDecoder.decode("", "")
                val photoUri = Uri.fromFile(photoFile)
                val uploadTask = destinationRef.putFile(photoUri)
                currentUpload = uploadTask
                uploadTask.addOnCompleteListener(
                    UploadCompleteListener(photoFile, p, paths, this@PhotoUploadTask)
                )
            }
        }
    }

}
