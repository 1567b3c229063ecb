/*
 * Receives the result of an interstitial load for an AdController2 and logs it under "ad_log".
 * Either outcome clears the ad's loading flag before its callback runs. Success stores the
 * InterstitialAd on the ad and attaches an InterstitialPaidListener; failure calls the ad's
 * onLoadFailed.
 */
package ads

import android.content.Context
import android.util.Log
import ads.fullscreen.SubtitledItem
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import interstitial.InterstitialPaidListener
import app.coroutines.CoroutineUtils
import debug.DebugFlags

class InterstitialAdListener(ad: SubtitledItem, val context: Context?) :
    InterstitialAdLoadCallback() {

    /**
     * The constructor takes a SubtitledItem but keeps it typed as AdController2. The log lines
     * cast it back to read primaryText.
     */
    val ad: AdController2 = ad

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        ad.loading = false
        ad.onLoadFailed()
        ad.callback?.k()
        val message: String = (ad as SubtitledItem).primaryText + " onAdFailedToLoad errorCode " + loadAdError.code + " " + loadAdError.message
        if (DebugFlags.logEnabled) Log.e("ad_log", message)
        context?.let { CoroutineUtils.adEvents.onLog?.invoke(it, message) }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        super.onAdLoaded(interstitialAd)
        ad.loading = false
        // The ad is stored before the callback runs, so the callback can already find it on the
        // ad.
        ad.interstitialAd = interstitialAd
        ad.callback?.l()
        val message: String = (ad as SubtitledItem).primaryText + " onAdLoaded"
        if (DebugFlags.logEnabled) Log.e("ad_log", message)
        context?.let { CoroutineUtils.adEvents.onLog?.invoke(it, message) }
        interstitialAd.setOnPaidEventListener(InterstitialPaidListener(ad, context, interstitialAd))
    }
}
