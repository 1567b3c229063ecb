package loader

import android.content.Context
import ads.BaseAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/** Keeps a loaded native ad on its [BaseAd] (in [adView] when one is given) and tells the ad's callback. */
class NativeAdLoadListener(
    private val ad: BaseAd,
    private val context: Context,
    private val adView: NativeAdView?
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        ad.loading = false
        ad.loadedAd = nativeAd
        if (adView != null) ad.adView = adView
        ad.callback?.l()
    }
}
