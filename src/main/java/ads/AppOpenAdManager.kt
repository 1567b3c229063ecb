/*
 * Gives FullScreenAdManager the app-open ad's single AdMob unit and its placement name, with one
 * shared manager held in the companion's instance field.
 */
package ads

import android.content.Context
import ads.fullscreen.FullScreenAdManager
import adunits.AdUnit
import strings.StringDecoder

/** The app-open full-screen ad, one for the whole app ([instance]). */
class AppOpenAdManager : FullScreenAdManager() {
    override fun getAdUnits(context: Context): LinkedHashMap<AdUnit, String> =
        linkedMapOf(AdUnit.ADMOB to StringDecoder.decode("", ""))

    override fun getPlacementId(): String = "app_open"

    companion object {
        @JvmStatic
        var instance: AppOpenAdManager? = null
    }
}
