/*
 * Relays full-screen content events for one SubtitledItem to that item's callback and writes a
 * tagged log line for each. A dismissal and a failure to show follow the same path: both reset the
 * ad and then call callback i(). A successful show calls m(true). A click calls h(), logs, and
 * then records the click, with no click-limit handling here.
 */
package ads

import android.content.Context
import android.util.Log
import ads.fullscreen.SubtitledItem
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import debug.DebugFlags
import app.coroutines.CoroutineUtils

class FullScreenAdListener(private val ad: SubtitledItem, private val context: Context?) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        ad.callback?.m(true)
        "${ad.getTag()} show -> onAdShowedFullScreenContent".also {
            if (DebugFlags.enabled) Log.e("ad_log", it)
            context?.let { context -> CoroutineUtils.adEvents.onLog?.invoke(context, it) }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        System.currentTimeMillis()
        // resetAd runs before the callback, so anything the callback starts finds the item already
        // reset.
        ad.resetAd()
        ad.callback?.i()
        "${ad.getTag()} close -> onAdDismissedFullScreenContent".also {
            if (DebugFlags.enabled) Log.e("ad_log", it)
            context?.let { context -> CoroutineUtils.adEvents.onLog?.invoke(context, it) }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        System.currentTimeMillis()
        ad.resetAd()
        ad.callback?.i()
        "${ad.getTag()} close -> onAdFailedToShowFullScreenConten ${adError.code} ${adError.message}".also {
            if (DebugFlags.enabled) Log.e("ad_log", it)
            context?.let { context -> CoroutineUtils.adEvents.onLog?.invoke(context, it) }
        }
    }

    override fun onAdImpression() {
        ad.callback?.j()
        "${ad.getTag()} onAdImpression".also {
            if (DebugFlags.enabled) Log.e("ad_log", it)
            context?.let { context -> CoroutineUtils.adEvents.onLog?.invoke(context, it) }
        }
    }

    override fun onAdClicked() {
        ad.callback?.h()
        "${ad.getTag()} onAdClicked".also {
            if (DebugFlags.enabled) Log.e("ad_log", it)
            context?.let { context -> CoroutineUtils.adEvents.onLog?.invoke(context, it) }
        }
        // The click is recorded after logging, whereas BannerAdListener2 records it before
        // logging.
        ad.recordClick(context!!)

    }
}
