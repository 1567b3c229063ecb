package ads.fullscreen

import android.app.Application
import android.os.Looper
import ads.BannerAdManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsTest {
    @Test
    fun unfilledAdTriesEachUnitThenReportsAllFailed() {
        val events = ArrayList<String>()
        val manager = BannerAdManager()
        manager.listeners += object : AdEvents.FullScreenAdCallback {
            override fun onSuccess() { events += "success" }
            override fun onFailure() { events += "failure" }
            override fun onAllUnitsFailed() { events += "allFailed" }
            override fun onReset() { events += "reset" }
            override fun onNeutral() { events += "neutral" }
        }
        manager.load(RuntimeEnvironment.getApplication())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("allFailed"), events)
        assertEquals(false, manager.isLoaded())
        assertEquals(false, manager.loading)
        assertEquals(0, manager.loadIndex)
    }
}
