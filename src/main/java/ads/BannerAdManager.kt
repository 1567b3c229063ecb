package ads

import android.content.Context
import ads.fullscreen.FullScreenAdManager
import adunits.AdUnit
import strings.StringDecoder

/** The banner full-screen ad, one for the whole app ([instance]). */
class BannerAdManager : FullScreenAdManager() {
    override fun getAdUnits(context: Context): LinkedHashMap<AdUnit, String> =
        linkedMapOf(AdUnit.ADMOB to StringDecoder.decode("", ""))

    override fun getPlacementId(): String = "banner"

    companion object {
        @JvmStatic
        var instance: BannerAdManager? = null
    }
}
