/*
 * Passes an interstitial ad's paid event on to the ad controller, along with the ad's unit id, its
 * mediation adapter class name and the format name "interstitial".
 */
package interstitial

import android.content.Context
import ads.AdController2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd

/** Reports the revenue of a shown interstitial through its controller. */
class InterstitialPaidListener(
    private val ad: AdController2,
    private val context: Context?,
    private val interstitialAd: InterstitialAd
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // With no context the event is dropped and nothing is reported.
        val context = context ?: return
        // If the response info is missing, the adapter name is sent as an empty string.
        ad.reportPaidEvent(
            context,
            adValue,
            interstitialAd.adUnitId,
            interstitialAd.responseInfo?.mediationAdapterClassName ?: "",
            "interstitial"
        )
    }
}
