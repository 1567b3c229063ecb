package ads.fullscreen

import android.content.Context
import androidx.datastore.preferences.protobuf.g_2
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * One interstitial ad of a FullScreenAdManager: its ad unit, the loaded ad and the callback that
 * hears its events. [tag] names it in the log.
 */
class InterstitialAdController(val adUnitId: String, val tag: String) {
    var callback: g_2? = null
    var ad: InterstitialAd? = null
    var isLoading = false

    /** No ad is ever loaded ahead of time for another controller to take over. */
    fun hasPreloadedAd(context: Context): Boolean = false

    fun usePreloadedAd(context: Context) {
    }

    fun resolveAdUnitId(context: Context): String = adUnitId

    fun release() {
        ad?.setFullScreenContentCallback(null)
        ad = null
        isLoading = false
    }
}
