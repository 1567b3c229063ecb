/*
 * Runs a waterfall of full-screen interstitial ads: load requests an InterstitialAd for the entry
 * at loadIndex in the ordered unit map a subclass supplies. Results come back through the shared
 * AdLoadCallback, whose k advances loadIndex and calls load again, so a failing unit falls through
 * to the next. Once the index passes the end, every listener hears onAllUnitsFailed and the
 * manager resets. show displays a loaded ad at most once per cycle, while loadOnActivity and
 * onActivityResumed first defer to the app-open and banner singletons whenever those hold a loaded
 * ad.
 */
package ads.fullscreen

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import ads.FullScreenAdListener
import ads.InterstitialAdListener
import adunits.AdUnit
import androidx.datastore.preferences.protobuf.g_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.coroutines.CoroutineUtils
import debug.DebugFlags
import ads.AdShowCounter
import ads.AppOpenAdManager
import ads.BannerAdManager
import ads.RewardAdManager
import strings.StringDecoder

/**
 * Subclasses supply only the unit map and the placement id; loading, fallback and display logic is
 * shared here.
 */
abstract class FullScreenAdManager {

    /**
     * Controller for the unit being loaded or shown; replaced on each load and cleared by reset.
     */
    var loadedAd: SwappedSubtitledItem? = null
    /**
     * Position in the list built from getAdUnits; with three units, failures move it 0, 1, 2, 3,
     * and at 3 load stops trying.
     */
    var loadIndex = 0
    /**
     * True from the start of a unit request until l, reset or exhaustion; loadIfIdle reads it to
     * avoid a second concurrent request.
     */
    var loading = false
    /**
     * Blocks further show calls until reset or the end of load clears it.
     */
    var shown = false
    var context: Context? = null
    var released = false
    /**
     * One instance shared by every controller this manager creates, so all their results route
     * back to this manager's state.
     */
    val callback = AdLoadCallback()
    /**
     * Cleared by reset, so callers must register again after every reset.
     */
    val listeners = ArrayList<AdEvents.FullScreenAdCallback>()

    abstract fun getAdUnits(context: Context): LinkedHashMap<AdUnit, String>

    abstract fun getPlacementId(): String

    /**
     * The callback is detached before resetAd so events from the old controller no longer reach
     * AdLoadCallback.
     */
    fun reset() {
        val currentAd = loadedAd
        if (currentAd != null) {
            currentAd.callback = null
        }
        loadedAd?.resetAd()
        loadedAd = null
        loadIndex = 0
        loading = false
        shown = false
        context = null
        released = true
        listeners.clear()
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
    }

    /**
     * A controller that is still loading counts as not loaded.
     */
    fun isLoaded(): Boolean = loadedAd?.interstitialAd != null

    /**
     * Loads only when neither the app-open nor the banner manager holds an ad and shownCount is
     * below maxShows; with maxShows 3, shownCount 1 and intervalCounter 1, this call is skipped
     * and the counter becomes 2, so the next call loads.
     */
    fun loadOnActivity(activity: Activity) {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")

        var shouldLoad = false

        // The singleton is created lazily before it is queried.
        if (AppOpenAdManager.instance == null) {
            AppOpenAdManager.instance = AppOpenAdManager()
        }
        if (AppOpenAdManager.instance!!.isLoaded()) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        } else {
            if (BannerAdManager.instance == null) {
                BannerAdManager.instance = BannerAdManager()
            }
            if (BannerAdManager.instance!!.isLoaded()) {
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
            } else {
                val shownCount = AdShowCounter.shownCount
                val maxShows = AdShowCounter.maxShows
                if (shownCount < maxShows) {
                    val intervalCounter = AdShowCounter.intervalCounter
                    // Once ads have been shown, skip this load while the interval counter is odd
                    if (maxShows > 1 && intervalCounter > 0 && (intervalCounter + 1) % 2 == 0) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        AdShowCounter.intervalCounter++
                    } else {
                        shouldLoad = true
                    }
                } else {
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")
                }
            }
        }

        if (shouldLoad) {
            load(activity)
        }
    }

    /**
     * The context is stored so that AdLoadCallback.k can retry the next unit with it.
     */
    fun load(ctx: Context?) {
        context = ctx

        StringDecoder.decode("", "") + loadIndex
        StringDecoder.decode("", "")

        // The previous controller is discarded before a new one is made for the current index.
        val currentAd = loadedAd
        if (currentAd != null) {
            currentAd.callback = null
        }
        currentAd?.resetAd()
        loadedAd = null

        val context = context
        if (context != null) {

            // The list keeps the LinkedHashMap insertion order, so loadIndex follows the
            // subclass's priority order.
            val adUnitMap = getAdUnits(context).toList()

            if (loadIndex < adUnitMap.size) {
                val adUnit = adUnitMap[loadIndex].first
                val adUnitId = adUnitMap[loadIndex].second

                loading = true

                val controller = SwappedSubtitledItem(adUnitId, getPlacementId())
                loadedAd = controller
                controller.callback = callback
                if (!controller.loading && controller.interstitialAd == null) {
                    val applicationContext = context.applicationContext
                    // A preloaded ad is reused in place of a network request.
                    if (controller.hasPreloadedAd(applicationContext)) {
                        controller.usePreloadedAd(applicationContext)
                    } else {
                        val requestAdUnitId = controller.getAdUnitId(applicationContext)
                        val requestBuilder = AdRequest.Builder()
                        // Set before the request so the controller reads as busy while the result
                        // is pending.
                        controller.loading = true
                        // Results arrive later through InterstitialAdListener; a synchronous
                        // exception instead goes to the catch, which calls k directly and so moves
                        // on to the next unit recursively.
                        try {
                            InterstitialAd.load(
                                applicationContext,
                                requestAdUnitId,
                                requestBuilder.build(),
                                InterstitialAdListener(controller, applicationContext)
                            )
                        } catch (e: Exception) {
                            controller.loading = false
                            e.printStackTrace()
                            val loadCallback = controller.callback
                            if (loadCallback != null) {
                                e.message
                                loadCallback.k()
                            }
                        }
                        // Logged whether or not the request threw.
                        val message = controller.getTag() + " load"
                        if (DebugFlags.enabled) {
                            Log.e("ad_log", message)
                        }
                        val logListener = CoroutineUtils.adEvents.onLog
                        logListener?.invoke(applicationContext, message)
                    }
                }

                StringDecoder.decode("", "")
                StringDecoder.decode("", "")
                // Returning here leaves loading true and loadIndex unchanged while the request is
                // pending.
                return
            }

            // Reached when loadIndex is at or past the end, including an empty map.
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")

            for (listener in listeners) {
                listener.onAllUnitsFailed()
            }

            // Listeners are told before reset clears them.
            reset()
        }
        // Also reached with a null context, where no request was made.
        loading = false
        loadIndex = 0
        shown = false
    }

    /**
     * Null activity or no loaded ad does nothing and leaves shown false, so a later call can
     * retry.
     */
    fun show(activity: Activity?) {
        if (shown) {
            return
        }
        if (activity == null) {
            return
        }

        context = activity

        if (isLoaded()) {
            shown = true
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            val currentAd = loadedAd
            if (currentAd != null) {
                val applicationContext = activity.applicationContext
                val ad = currentAd.interstitialAd
                if (ad == null) {
                    // m(false) makes AdLoadCallback reset the manager.
                    currentAd.callback?.m(false)
                } else {
                    currentAd.loading = false
                    try {
                        // The content callback is attached before show so dismiss and failure
                        // events reach FullScreenAdListener.
                        ad.setFullScreenContentCallback(FullScreenAdListener(currentAd, applicationContext))
                        ad.show(activity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        currentAd.callback?.m(false)
                    }
                }
            }
        }
    }

    /**
     * Priority on resume: an app-open ad first, then a banner ad, otherwise this manager's own ad
     * if loaded.
     */
    fun onActivityResumed(activity: Activity) {
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")

        if (AppOpenAdManager.instance == null) {
            AppOpenAdManager.instance = AppOpenAdManager()
        }
        val target: FullScreenAdManager
        if (AppOpenAdManager.instance!!.isLoaded()) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")

            if (AppOpenAdManager.instance == null) {
                AppOpenAdManager.instance = AppOpenAdManager()
            }
            target = AppOpenAdManager.instance!!
        } else {
            if (BannerAdManager.instance == null) {
                BannerAdManager.instance = BannerAdManager()
            }
            if (!BannerAdManager.instance!!.isLoaded()) {
                if (isLoaded()) {
                    StringDecoder.decode("", "")
                    StringDecoder.decode("", "")

                    show(activity)
                }
                return
            }
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")

            if (BannerAdManager.instance == null) {
                BannerAdManager.instance = BannerAdManager()
            }
            target = BannerAdManager.instance!!
        }
        target.show(activity)
    }

    /**
     * Nothing is requested if an ad is already held or a request is in flight.
     */
    fun loadIfIdle(ctx: ContextWrapper) {
        StringDecoder.decode("", "")

        context = ctx

        if (!isLoaded() && !loading) {
            load(ctx)
        }
    }

    /**
     * Turns controller events into manager state changes and listener notifications.
     */
    inner class AdLoadCallback : g_2() {
        override fun h() {
            for (listener in listeners) {
                listener.onSuccess()
            }
        }

        /**
         * The failure is broadcast first; an exception from reset is caught so the notice still
         * stands.
         */
        override fun i() {
            for (listener in listeners) {
                listener.onFailure()
            }
            try {
                reset()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * When the incremented index passes the end, load notifies onAllUnitsFailed instead of
         * requesting again.
         */
        override fun k() {
            StringDecoder.decode("", "") + loadIndex
            StringDecoder.decode("", "")

            loadIndex++
            load(context)
        }

        /**
         * Returns to idle at the first unit without dropping loadedAd.
         */
        override fun l() {
            loading = false
            loadIndex = 0

            for (listener in listeners) {
                listener.onReset()
            }

            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }

        override fun j() {

        }

        /**
         * True counts a completed show for non-reward managers: shownCount 0 becomes 1 and
         * intervalCounter 0 becomes 1, so the next loadOnActivity with maxShows above 1 skips
         * once; false resets.
         */
        override fun m(isCompleted: Boolean) {
            for (listener in listeners) {
                listener.onNeutral()
            }

            if (isCompleted) {
                if (this@FullScreenAdManager !is RewardAdManager) {
                    AdShowCounter.shownCount++
                    AdShowCounter.intervalCounter++

                    StringDecoder.decode("", "") + AdShowCounter.shownCount
                    StringDecoder.decode("", "")
                }
            } else {
                reset()
            }
        }
    }
}
