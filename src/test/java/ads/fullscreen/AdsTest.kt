/*
 * Robolectric tests of BannerAdManager's full-screen ads. One checks the listener events and state
 * after a load that fills no ad; the other checks that an ad whose show throws leaves the next ad
 * free to show.
 */
package ads.fullscreen

import android.app.Activity
import android.app.Application
import android.os.Looper
import ads.BannerAdManager
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        // Runs the tasks the load posted to the main thread, so their callbacks arrive before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one event: no per-unit failure or success reaches the listener, only the final
        // report.
        assertEquals(listOf("allFailed"), events)
        assertEquals(false, manager.isLoaded())
        assertEquals(false, manager.loading)
        // The manager ends idle, with its index back at 0.
        assertEquals(0, manager.loadIndex)
    }

    // an ad that throws as it shows is reset, and the next loaded ad is still shown
    @Test
    fun anAdThatFailsToShowLeavesTheNextOneFree() {
        val manager = BannerAdManager()
        val shows = ArrayList<String>()
        // A loaded item wired to the manager's callback around a stub ad whose show either throws
        // or records a show.
        fun loaded(fails: Boolean) = SwappedSubtitledItem("unit", "placement").apply {
            callback = manager.callback
            interstitialAd = object : InterstitialAd() {
                override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {}
                override fun show(activity: Activity) { if (fails) throw IllegalStateException() else shows += "shown" }
                override fun getAdUnitId() = "unit"
                override fun getResponseInfo(): ResponseInfo? = null
                override fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
            }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.loadedAd = loaded(true)
        manager.show(activity)
        // The test goes on, so show caught the exception and did not leave the manager marked as
        // shown.
        assertEquals(false, manager.shown)
        manager.loadedAd = loaded(false)
        manager.show(activity)
        // Only the second ad's show ran.
        assertEquals(listOf("shown"), shows)
    }
}
