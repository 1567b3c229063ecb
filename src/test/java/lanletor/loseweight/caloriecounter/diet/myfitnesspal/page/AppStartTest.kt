package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import app.font.LogInitTask
import app.log.LogWriter
import app.oldstore.SettingsStore
import java.io.File
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    // The launcher sends a returning user to the main screen by the flag (flagV0) that the main screen's first open
    // sets; both reach that one setting, whose store name is a hidden string (""), which the store's own check refuses.
    @Test
    fun theLauncherReadsTheFlagTheMainScreensFirstOpenSets() {
        assertTrue(RuntimeEnvironment.getApplication() is FastingApp)
        val launch = assertThrows(IllegalStateException::class.java) {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
        }
        assertTrue(launch.stackTrace.any { it.className == "datastore.StoreFileCheck" })
        assertTrue(launch.stackTrace.any { it.className == SplashActivity::class.java.name && it.methodName == "onCreate" })
        assertTrue(launch.stackTrace.any { it.methodName == "getFlagV0" })
        val firstOpen = assertThrows(IllegalStateException::class.java) {
            SettingsStore.getInstance(RuntimeEnvironment.getApplication()).firstOpenLogged = true
        }
        assertTrue(firstOpen.stackTrace.any { it.methodName == "setFlagV0" })
    }

    // the log set-up that the start hands to the log executor (in the app's own process, which a test is not) makes
    // the log folder inside the app's files folder, where the log files are written
    @Test
    fun theStartKeepsItsLogsInTheAppsFilesFolder() {
        val app = RuntimeEnvironment.getApplication()
        LogInitTask(-1, 1, app).run()
        val logDir = LogWriter.config!!.logDir!!
        assertTrue(logDir, logDir.startsWith(app.createDeviceProtectedStorageContext().filesDir.absolutePath + "/log/"))
        assertTrue(File(logDir).isDirectory)
    }
}
