/*
 * Base for native ads that holds the loaded ad and its view. load registers a NativeAdLoadListener
 * that targets this instance and sets native ad options on the builder's internal loader. It then
 * builds the loader and issues one request. attachTo moves adView into a layout and calls callback
 * m with true on success or false on an exception. destroy clears loading, destroys loadedAd,
 * drops adView and logs the teardown.
 */
package ads

import android.content.Context
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.internal.ads.zzbfc
import com.google.android.gms.internal.ads.zzcat
import debug.DebugFlags
import j7.l2_2
import j7.m2
import loader.NativeAdLoadListener
import app.coroutines.CoroutineUtils

abstract class BaseAd(val adType: Int) : AdController() {
    /**
     * Passed as the fifth argument of the options object that load builds. The default is 1.
     */
    var requestOptions: Int = 1
    var loadedAd: q7.c_2? = null
    var adView: q7.e_2? = null
    /**
     * Both the target layout and adView's current parent are emptied first, because an Android
     * View can have only one parent and addView throws if it already has one. Nothing happens
     * while adView is null.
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

    fun load(context: Context, builder: b7.e_2.a_2) {
        // The listener receives the application context rather than the context that was passed
        // in.
        val shakeHand = context.applicationContext
        val myCallback = NativeAdLoadListener(
            this,
            shakeHand,
            null
        )
        builder.b(myCallback)
        val adInternal = builder.b
        try {
            (adInternal).zzo(
                zzbfc(
                    4,
                    false,
                    -1,
                    false,
                    requestOptions,
                    null,
                    false,
                    2,
                    0,
                    false
                )
            )
        } catch (e: RemoteException) {
            // A failure to set the options is only logged, and the request below is still sent.
            zzcat.zzk("Failed to specify native ad options", e)
        }
        val adManagerAdRequest = m2(l2_2().apply { d.add("B3EEABB8EE11C2BE770B684D95219ECB") })
        builder.a().a(adManagerAdRequest)
    }

    fun destroy(context: Context) {
        val sdkCallBack = CoroutineUtils.adEvents
        try {
            // loading is cleared before anything that can throw, so it is false even when the
            // catch branch runs.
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
            // adView is cleared here as well, so the view reference is dropped even if destroying
            // the ad or logging fails.
            adView = null
        }
    }

}
