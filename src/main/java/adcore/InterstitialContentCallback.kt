package adcore

import android.content.Context
import android.util.Log
import ads.fullscreen.InterstitialAdController
import app.coroutines.CoroutineUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import debug.DebugFlags

/**
 * Hands the events of a shown interstitial to its controller's callback. A closed or failed ad is
 * used up, so the controller lets go of it first.
 */
class InterstitialContentCallback(
    private val controller: InterstitialAdController,
    private val context: Context
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        controller.callback?.m(true)
        log(controller.tag + " onAdShowedFullScreenContent")
    }

    override fun onAdDismissedFullScreenContent() {
        controller.ad = null
        controller.callback?.i()
        log(controller.tag + " onAdDismissedFullScreenContent")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        controller.ad = null
        controller.callback?.m(false)
        log(controller.tag + " onAdFailedToShowFullScreenContent " + adError.code + " " + adError.message)
    }

    override fun onAdImpression() {
        controller.callback?.j()
    }

    override fun onAdClicked() {
        controller.callback?.h()
        log(controller.tag + " onAdClicked")
    }

    private fun log(message: String) {
        if (DebugFlags.enabled) Log.e("ad_log", message)
        CoroutineUtils.adEvents.onLog?.invoke(context, message)
    }
}
