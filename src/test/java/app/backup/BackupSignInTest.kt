package app.backup

import android.app.Application
import android.content.Context
import android.os.Looper
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import transfer.DownloadTask
import transfer.TransferListener
import transfer.UploadTask

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupSignInTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val events = ArrayList<String>()

    // What BackupController hears; its restore begins behind the app's signature check, so here it is only noted.
    private val controller = object : TransferListener {
        override val context: Context = app
        override fun notifyPathSelected(fileName: String) { events += "upload failed $fileName" }
        override fun clearBackup() { events += "cleared" }
        override fun startRestore() { events += "restore" }
        override fun notifyPathChosen(fileName: String) { events += "download failed $fileName" }
        override fun onBackupFinished() { events += "uploaded" }
    }

    private fun waitFor(event: String) {
        val end = System.currentTimeMillis() + 10_000
        while (event !in events && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(event, events.last())
    }

    @Test
    fun theArchiveIsUploadedAndDownloadedForTheRestoreAndAnAccountWithoutOneFails() {
        StorageUtils.writeFile(app, "{\"weight\":70}".toByteArray(), "info")
        StorageUtils.finishMerge(app)
        val packed = StorageUtils.getBackupFile(app)!!.readBytes()
        UploadTask("user-1", controller).start()
        waitFor("uploaded")
        StorageUtils.reset(app)
        assertNull(StorageUtils.getBackupFile(app))
        DownloadTask("user-1", controller).start()
        waitFor("restore")
        assertEquals(listOf("uploaded", "cleared", "restore"), events)
        assertArrayEquals(packed, StorageUtils.getBackupFile(app)!!.readBytes())
        StorageUtils.prepareBackupFiles(app)
        assertEquals("{\"weight\":70}", StorageUtils.readFile(app, "info"))
        DownloadTask("user-2", controller).start()
        waitFor("download failed backup.zip")
    }
}
