package adcore

import android.content.Context
import android.util.Log
import ads.fullscreen.InterstitialAdController
import app.coroutines.CoroutineUtils
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import debug.DebugFlags

/** Hands the result of an interstitial load to its controller: l() when loaded, k() when not. */
class InterstitialLoadCallback(
    private val controller: InterstitialAdController,
    private val context: Context
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        controller.isLoading = false
        controller.ad = ad
        controller.callback?.l()
        log(controller.tag + " onAdLoaded")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        controller.isLoading = false
        controller.ad = null
        controller.callback?.k()
        log(controller.tag + " onAdFailedToLoad errorCode " + loadAdError.code + " " + loadAdError.message)
    }

    private fun log(message: String) {
        if (DebugFlags.enabled) Log.e("ad_log", message)
        CoroutineUtils.adEvents.onLog?.invoke(context, message)
    }
}
