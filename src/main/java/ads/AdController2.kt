// Stand-in in the app's tree (an ad service is not rebuilt): the interstitial controllers' base; no ad is ever kept
// preloaded, so hasPreloadedAd answers false and usePreloadedAd does nothing.
package ads

import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Base for interstitial ads: the loaded ad, kept until it is shown or fails. */
abstract class AdController2 : AdController() {
    var interstitialAd: InterstitialAd? = null

    /** No ad is kept loaded ahead of time for another controller to take over. */
    fun hasPreloadedAd(context: Context): Boolean = false

    fun usePreloadedAd(context: Context) {
    }

    fun onLoadFailed() {
        interstitialAd = null
    }

    /** Lets go of the ad: one that was shown, or failed to show, cannot be shown again. */
    fun resetAd() {
        interstitialAd?.setFullScreenContentCallback(null)
        interstitialAd = null
        loading = false
    }
}
