package app.photosync

import android.net.Uri
import android.os.AsyncTask
import app.backup.BackupController
import app.codec.FoodDao
import app.codec.ItemDataAccess
import strings.StringDecoder
import app.text.TextCleaner
import app.util.TextJoiner
import com.google.firebase.auth.FirebaseAuth
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.AppDatabase
import pc.a0_2
import pc.d_2
import pc.m_2
import java.io.File

class PhotoUploadTask : AsyncTask<Void, Void, Void>() {
    val mealDao: FoodDao by lazy { AppDatabase.getInstance(FastingApp.instance).getFoodDao() }
    val exerciseDao: ItemDataAccess by lazy { AppDatabase.getInstance(FastingApp.instance).getWaterDao() }

    var currentUpload: a0_2? = null
    override fun doInBackground(vararg params: Void?): Void? {
        // get user id
        val uid = FirebaseAuth.getInstance().f?.O0() ?: ""
        if (uid.isEmpty()) {
            cancelUpload()
            val message = "${BackupController.KEY_PREFIX}${StringDecoder.decode("", "")}"
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            return null
        }
        // map photo exist on device. photo name as key, photo path as value
        val meals = mealDao.getAll()
        val exercises = exerciseDao.getAll()
        val delimiters = StringDecoder.decode("", "").toCharArray()
        val pendingPhotos = LinkedHashMap<String, String>()
        for (meal in meals) {
            if (meal.tag.isNotEmpty()) {
                val photoPath = TextCleaner.clean(meal.tag, delimiters)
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
        for (exercise in exercises) {
            if (exercise.image.isNotEmpty()) {
                val photoPath = TextCleaner.clean(exercise.image, delimiters)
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
        if (pendingPhotos.isEmpty()) {
            cancelUpload()
            val message = "${BackupController.KEY_PREFIX}${StringDecoder.decode("", "")}"
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            return null
        }
        // upload path
        val storageRef = d_2.c().e()
        StringDecoder.decode("", "")
        val userRef =
            storageRef.b("/${BackupController.LOG_TAG}/${uid}")
        // filter photos in local
        StringDecoder.decode("", "")
        val listTask = userRef.g()
        val syncCallback = PhotoSyncCallback(this, storageRef, uid, pendingPhotos)
        listTask.g(n9.m_2.a, TaskListenerAdapter(0, syncCallback))
        listTask.f(ListFailureListener(this, storageRef, uid, pendingPhotos))
        return null
    }

    fun cancelUpload() {
        currentUpload?.t()
        currentUpload = null
    }

    fun uploadPhotos(mStorageRef: m_2, userId: String, paths: ArrayList<String>) {
        if (paths.isEmpty()) {
            TextJoiner.join(StringBuilder(), BackupController.KEY_PREFIX, "", "", "", "")
            StringDecoder.decode("", "")
            cancelUpload()
            return
        }
        for (p in paths) {
            val photoFile = File(
                p.replace(
                    StringDecoder.decode(
                        "", ""
                    ), ""
                )
            )
            if (photoFile.exists() && photoFile.isFile && photoFile.length() != 0L) {
                val fileName = photoFile.name
                val destinationRef =
                    mStorageRef.b("/${BackupController.LOG_TAG}/$userId/$fileName")
                StringDecoder.decode("", "")
                val photoUri = Uri.fromFile(photoFile)
                val uploadTask = destinationRef.k(photoUri)
                currentUpload = uploadTask
                uploadTask.d.a(
                    null,
                    UploadCompleteListener(photoFile, p, paths, this@PhotoUploadTask)
                )
            }
        }
    }

}
