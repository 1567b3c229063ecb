/*
 * Passes banner events for one IndexedItem to that item's callback and state. Each event is also
 * sent as a tagged message to Logcat, only when DebugFlags.enabled, and to
 * CoroutineUtils.adEvents.onLog. The loading flag is cleared on both a successful load and a
 * failed one, so it never stays set after either outcome. Each click is recorded on the item. Once
 * its click limit is reached, the banner view is taken out of its parent and the item is
 * destroyed.
 */
package ads

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import ads.fullscreen.IndexedItem
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import debug.DebugFlags
import app.coroutines.CoroutineUtils

class BannerAdListener2(private val banner: IndexedItem, private val context: Context?) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The flag is cleared here and in onAdFailedToLoad, so it is reset whichever way the
        // request ends.
        banner.loading = false
        "${banner.getTag()}::onAdLoaded".also {
            if (DebugFlags.enabled) Log.e("ad_log", it)
            // With a null context the onLog hook is skipped, but the Logcat line is still written.
            context?.let { context -> CoroutineUtils.adEvents.onLog?.invoke(context, it) }
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // Calls the same callback hook i() that FullScreenAdListener calls when full-screen
        // content is dismissed.
        banner.callback?.i()

        val tag = "${banner.getTag()}:onAdClosed"
        if (DebugFlags.enabled) {
            Log.e("ad_log", tag)
        }

        context?.let { context ->
            CoroutineUtils.adEvents.onLog?.invoke(context, tag)
        }
    }

    override fun onAdOpened() {
        super.onAdOpened()
        "${banner.getTag()}::onAdOpened".also {
            if (DebugFlags.enabled) Log.e("ad_log", it)
            context?.let { context -> CoroutineUtils.adEvents.onLog?.invoke(context, it) }
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        banner.loading = false
        banner.callback?.let {
            banner.getTag()
            it.k()
        }
        banner.getAdUnitId(context!!)
        "${banner.getTag()} :onAdFailedToLoad errorCode ${loadAdError.code} ${loadAdError.message}".also {
            if (DebugFlags.enabled) {
                Log.e("ad_log", it)
            }
            // The non-null assertion on context above smart-casts it, so it can be passed here
            // without a null check.
            CoroutineUtils.adEvents.onLog?.invoke(context, it)
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        banner.callback?.j()
        "${banner.getTag()}::onAdImpression".also {
            if (DebugFlags.enabled) {
                Log.e("ad_log", it)
            }
            context?.let { context ->
                CoroutineUtils.adEvents.onLog?.invoke(context, it)
            }
        }
    }

    override fun onAdClicked() {
        super.onAdClicked()
        banner.callback?.h()
        banner.recordClick(context!!)
        "${banner.getTag()}::onAdClicked".also {
            if (DebugFlags.enabled) {
                Log.e("ad_log", it)
            }
            CoroutineUtils.adEvents.onLog?.invoke(context, it)
            // This runs after recordClick, so the click that was just recorded counts toward the
            // limit.
            if (banner.isClickLimitReached(context)) {
                // If detaching the view throws, the error is only printed, so destroy still runs.
                try {
                    (banner.adView?.parent as ViewGroup?)?.removeView(banner.adView)
                } catch (e:Exception) {
                    e.printStackTrace()
                }
                banner.destroy(context)
            }
        }

    }

}
