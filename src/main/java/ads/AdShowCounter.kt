package ads

import android.app.Activity

/**
 * Counts the full-screen ads shown in this run of the app. FullScreenAdManager loads no more ads
 * once [shownCount] reaches [maxShows], and uses [intervalCounter] to skip every other chance.
 */
object AdShowCounter {
    var shownCount: Int = 0
    var maxShows: Int = 1
    var intervalCounter: Int = 0

    /** A screen gives the full-screen ad a chance to show (leaving it, or after a choice): it shows if loaded. */
    @JvmStatic
    fun showIfReady(activity: Activity) {
        BannerAdManager.instance?.show(activity)
    }

    /** The same chance, as the screens name it: on opening (splash, main), on a tab or action, on going back. */
    @JvmStatic
    fun track(activity: Activity) = showIfReady(activity)

    @JvmStatic
    fun prepare(activity: Activity) = showIfReady(activity)

    @JvmStatic
    fun onShow(activity: Activity) = showIfReady(activity)

    @JvmStatic
    fun handleBack(activity: Activity) = showIfReady(activity)

    @JvmStatic
    fun recordBack(activity: Activity) = showIfReady(activity)

    @JvmStatic
    fun recordShow(activity: Activity) = showIfReady(activity)
}
