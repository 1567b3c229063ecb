/*
 * Forwards each paid event of a banner to the BannerAd's reportPaidEvent, tagged "banner" and with
 * the ad unit id it looks up.
 */
package banner

import android.content.Context
import ads.BannerAd
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener

/** Reports the revenue of a shown banner through its ad. */
class BannerPaidListener(
    private val ad: BannerAd,
    private val context: Context?,
    private val adView: AdView
) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        // With no context nothing is reported, because both the unit id lookup and the report take
        // it.
        val context = context ?: return
        ad.reportPaidEvent(context, adValue, ad.getAdUnitId(context), "", "banner")
    }
}
