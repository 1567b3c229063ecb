/*
 * Relays banner AdListener events for one AdView to its BannerAd. Each event updates the ad's
 * state or notifies its callback, then writes an "ad_log" message through Log and
 * CoroutineUtils.adEvents.onLog. A load hands the AdView to the ad and registers a
 * BannerPaidListener. A click counts toward the daily cap and tears the banner down once the cap
 * is reached.
 */
package ads

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import ads.fullscreen.TitledItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import banner.BannerPaidListener
import app.coroutines.CoroutineUtils
import debug.DebugFlags

class BannerAdListener(
    ad: TitledItem,
    val adView: AdView,
    val context: Context?
) : AdListener() {

    val ad: BannerAd = ad

    val container: ViewGroup? = null

    /**
     * The click is recorded before the cap is checked, so it counts. With a cap of 10 and 9 clicks
     * stored, the count becomes 10, and the banner is removed and destroyed. context!! throws here
     * if the listener was built with a null context.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        ad.recordClick(context!!)
        val message: String = (ad as TitledItem).primaryText + ":onAdClicked"
        if (DebugFlags.logEnabled) Log.e("ad_log", message)
        context?.let { CoroutineUtils.adEvents.onLog?.invoke(it,message) }
        ad.callback?.h()
        if (ad.isClickLimitReached(context!!)) {
            try {
                val adView = ad.adView
                // Detaching the view from its parent takes it off screen before destroy releases
                // it.
                val parent = adView?.parent as ViewGroup?
                parent?.removeView(adView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ad.destroy(context)
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        ad.callback?.i()
        val message: String = (ad as TitledItem).primaryText + ":onAdClosed"
        if (DebugFlags.logEnabled) Log.e("ad_log", message)
        context?.let { CoroutineUtils.adEvents.onLog?.invoke(it,message) }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        ad.loading = false
        ad.callback?.k()
        val message: String = (ad as TitledItem).primaryText + ":onAdFailedToLoad errorCode " + loadAdError.code + " " + loadAdError.message
        if (DebugFlags.logEnabled) Log.e("ad_log", message)
        context?.let { CoroutineUtils.adEvents.onLog?.invoke(it,message) }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        ad.callback?.j()
        val message: String = (ad as TitledItem).primaryText + "::onAdImpression"
        if (DebugFlags.logEnabled) Log.e("ad_log", message)
        context?.let { CoroutineUtils.adEvents.onLog?.invoke(it,message) }
    }

    override fun onAdLoaded() {
        // The AdView reaches the ad only once it has loaded, so showIn and destroy can act on it
        // only from this point.
        ad.adView = adView
        ad.loading = false
        // Keeps focus from moving into the banner's child views.
        adView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        super.onAdLoaded()
        container?.let { ad.showIn(context!!, it) }
        ad.callback?.l()
        val message: String = (ad as TitledItem).primaryText + ":onAdLoaded"
        if (DebugFlags.logEnabled) Log.e("ad_log", message)
        context?.let { CoroutineUtils.adEvents.onLog?.invoke(it,message) }
        // The paid-event listener is attached only after load, with the same ad, context and view.
        adView.setOnPaidEventListener(BannerPaidListener(ad, context, adView))
    }

    override fun onAdOpened() {
        super.onAdOpened()
        val message: String = (ad as TitledItem).primaryText + ":onAdOpened"
        if (DebugFlags.logEnabled) Log.e("ad_log", message)
        context?.let { CoroutineUtils.adEvents.onLog?.invoke(it,message) }
    }
}
