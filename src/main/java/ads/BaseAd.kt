package ads

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import debug.DebugFlags
import loader.NativeAdLoadListener
import app.coroutines.CoroutineUtils

abstract class BaseAd(val adType: Int) : AdController() {
    var requestOptions: Int = 1
    var loadedAd: NativeAd? = null
    var adView: NativeAdView? = null
    /**
     * Does nothing when adView is null. A View can have only one parent, so both the target and
     * the view's current parent are emptied before addView. The result goes to callback.m(true or
     * false).
     */
    fun attachTo(adLayout: ViewGroup) {
        if (adView != null) {
            try {
                adLayout.removeAllViews()
                (adView?.parent as ViewGroup?)?.removeAllViews()
                adLayout.addView(adView)
                adView?.visibility = View.VISIBLE
                this.callback?.m(true)
            } catch (e: Exception) {
                this.callback?.m(false)
            }
        }
    }

    fun load(context: Context, builder: AdLoader.Builder) {
        // Passing the application context keeps the listener from holding an Activity.
        val shakeHand = context.applicationContext
        val myCallback = NativeAdLoadListener(
            this,
            shakeHand,
            null
        )
        builder.forNativeAd(myCallback)
        builder.withNativeAdOptions(
            NativeAdOptions.Builder().setAdChoicesPlacement(requestOptions).setMediaAspectRatio(2).build()
        )
        builder.build().loadAd(AdRequest.Builder().build())
    }

    /**
     * Clears loading and both ad references. If an error occurs, it goes to onError and adView is
     * still nulled.
     */
    fun destroy(context: Context) {
        val sdkCallBack = CoroutineUtils.adEvents
        try {
            loading = false
            loadedAd?.let {
                it.destroy()
                loadedAd = null
            }
            adView = null
            "${getTag()}:destroy".also {
                if (DebugFlags.enabled) {
                    Log.e("ad_log", it)
                }
                sdkCallBack.onLog?.invoke(context, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.printStackTrace()
            sdkCallBack.onError?.invoke(context, e)
            adView = null
        }
    }

}
