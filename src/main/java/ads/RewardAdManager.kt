package ads

import android.content.Context
import ads.fullscreen.FullScreenAdManager
import adunits.AdUnit
import strings.StringDecoder

/**
 * The splash screen's full-screen ad, one for the whole app ([instance]). SplashActivity waits for
 * it to load (then shows it) or for all its ad units to fail (then goes on).
 */
class RewardAdManager : FullScreenAdManager() {
    override fun getAdUnits(context: Context): LinkedHashMap<AdUnit, String> =
        linkedMapOf(AdUnit.ADMOB to StringDecoder.decode("", ""))

    override fun getPlacementId(): String = "reward"

    /** The name this ad goes by in the events sent to the Flutter side. */
    fun getKey(): String = getPlacementId()

    val isLoaded: Boolean
        @JvmName("isAdLoaded") get() = isLoaded()

    val isReleased: Boolean
        get() = released

    companion object {
        @JvmStatic
        var instance: RewardAdManager? = null
    }
}
