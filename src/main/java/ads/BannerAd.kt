/*
 * Adds banner handling to AdController. A listener stores the loaded AdView in adView; showIn
 * moves it into a caller's layout, and destroy releases it. createAdSize computes an adaptive
 * banner size from the screen width. showIn does nothing until an AdView has been stored. destroy
 * leaves adView null, so showIn is a no-op again until the next load.
 */
package ads

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import android.view.ViewGroup
import app.coroutines.CoroutineUtils
import debug.DebugFlags
import ads.fullscreen.TitledItem
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

abstract class BannerAd : AdController(){
    var adView: AdView? = null

    fun showIn(context: Context, adLayout: ViewGroup) {
        try {
            val adView = adView ?: return
            // The AdView may still be attached elsewhere. Its old parent is emptied of all
            // children, not only this view, before the view is added to adLayout.
            val parent = adView.parent as ViewGroup?
            parent?.removeAllViews()
            adLayout.removeAllViews()
            adLayout.addView(adView)
            callback?.m(true)
        } catch (e: Exception) {
            e.printStackTrace()
            CoroutineUtils.adEvents.onError?.invoke(context,e)
            destroy(context)
            callback?.m(false)
        }
    }
    fun destroy(context: Context) {
        try {
            loading = false
            adView?.destroy()
            adView = null
            // The tag is read by casting this to TitledItem. If the cast throws, the catch below
            // runs, and loading is still false.
            val message: String = (this as TitledItem).primaryText + ":destroy"
            if (DebugFlags.logEnabled) Log.e("ad_log", message)
            CoroutineUtils.adEvents.onLog?.invoke(context,message)
        } catch (e: Exception) {
            loading = false
            e.printStackTrace()
            CoroutineUtils.adEvents.onError?.invoke(context,e)
        }
    }
    companion object {
        @JvmStatic
        fun createAdSize(activity: Activity): AdSize {
            val applicationContext: Context? = activity.applicationContext
            val windowManager = activity.windowManager
            val defaultDisplay = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(outMetrics)
            // Width in dp: 1080 px at density 2.75 gives 392.7, truncated to 392.
            val adWidth = (outMetrics.widthPixels / outMetrics.density).toInt()
            val adSize = AdSize.BANNER
            // applicationContext!! throws if the activity returns no application context.
            val adaptiveSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(applicationContext!!, adWidth)
            val message: String = adaptiveSize.getWidthInPixels(applicationContext).toString() + " # " + adaptiveSize.getHeightInPixels(applicationContext).toString()
            if (DebugFlags.logEnabled) Log.e("ad_log", message)
            applicationContext?.let { CoroutineUtils.adEvents.onLog?.invoke(it,message) }
            // Logs the size in dp after the pixel size logged above.
            val message2: String = adaptiveSize.width.toString() + " # " + adaptiveSize.height
            if (DebugFlags.logEnabled) Log.e("ad_log", message2)
            applicationContext?.let { CoroutineUtils.adEvents.onLog?.invoke(it,message2) }
            return adaptiveSize
        }
    }
}
