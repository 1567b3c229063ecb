package analytics

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PageTrackingTest {
    // Page tracking holds its reports until the main screen has opened once (flagV0): it reads that setting when it
    // is made, and stops there at the settings' hidden store name.
    @Test
    fun trackingStartsByReadingWhetherTheMainScreenOpened() {
        val stop = assertThrows(IllegalStateException::class.java) { AnalyticsApp.getInstance() }
        assertTrue(stop.stackTrace.any { it.className == PageTracker::class.java.name && it.methodName == "<init>" })
        assertTrue(stop.stackTrace.any { it.methodName == "getFlagV0" })
    }
}
