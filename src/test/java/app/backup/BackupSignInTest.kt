package app.backup

import android.app.Application
import android.content.Context
import android.os.Looper
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import transfer.DownloadTask
import transfer.TransferListener
import transfer.UploadTask
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupSignInTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val events = ArrayList<String>()
    private var upload: UploadTask? = null
    private var restored: ByteArray? = null

    // What BackupController hears; its restore begins behind the app's signature check, and its merge stops at the
    // settings store's hidden name (CalorieBackupRepository's constructor), so here the restore starts the upload, as
    // the merge's end (onToggle) does.
    private val controller = object : TransferListener {
        override val context: Context = app
        override fun notifyPathSelected(fileName: String) { events += "upload failed $fileName" }
        override fun clearBackup() { events += "cleared" }
        override fun startRestore() {
            events += "restore"
            restored = StorageUtils.getBackupFile(app)?.readBytes()
            upload?.start()
        }
        override fun notifyPathChosen(fileName: String) { events += "download failed $fileName" }
        override fun onBackupFinished() { events += "uploaded" }
    }

    // As MainActivity.restartSync starts a sync of the account.
    private fun sync(accountId: String, last: String) {
        events.clear()
        upload = UploadTask(accountId, controller)
        DownloadTask(accountId, controller).start()
        val end = System.currentTimeMillis() + 10_000
        while (last !in events && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(last, events.last())
    }

    @Test
    fun aFirstSyncLeavesAnArchiveThatTheNextSyncRestoresAndAnotherDownloadFailureStaysAFailure() {
        // The account has no archive in the cloud yet: the sync restores nothing and uploads the local data.
        sync("user-1", "uploaded")
        assertEquals(listOf("cleared", "restore", "uploaded"), events)
        val cloud = FirebaseStorage.getInstance().reference.child("/${BackupController.LOG_TAG}/user-1/backup.zip")
        val uploaded = cloud.getBytes(Long.MAX_VALUE).result
        StorageUtils.reset(app)
        sync("user-1", "uploaded")
        assertArrayEquals(uploaded, restored)
        // The archive can't be written here: that download failure stays one.
        StorageUtils.reset(app)
        File(app.filesDir, "backup.zip/entry").mkdirs()
        sync("user-1", "download failed backup.zip")
        assertEquals(listOf("cleared", "download failed backup.zip"), events)
        // So does one of an account with no archive in the cloud, with nothing thrown.
        sync("user-2", "download failed backup.zip")
        assertEquals(listOf("cleared", "download failed backup.zip"), events)
    }
}
