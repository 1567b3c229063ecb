package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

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
    // The settings store's file name is a hidden string (""), which the store's own check refuses: the launcher
    // runs up to its first settings read and stops there.
    @Test
    fun appStartsAndTheLauncherStopsAtItsHiddenSettingsName() {
        assertTrue(RuntimeEnvironment.getApplication() is FastingApp)
        val e = assertThrows(IllegalStateException::class.java) {
            Robolectric.buildActivity(SplashActivity::class.java).setup()
        }
        assertTrue(e.stackTrace.any { it.className == "datastore.StoreFileCheck" })
        assertTrue(e.stackTrace.any { it.className == SplashActivity::class.java.name && it.methodName == "onCreate" })
    }
}
