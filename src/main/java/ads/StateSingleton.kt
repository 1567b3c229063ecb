package ads

import android.app.Activity
import android.view.ViewGroup
import ads.fullscreen.BannerManager

/** The main and water screens' banner ([instance], one for the app): attach in onCreate, [detach] in onDestroy. */
class StateSingleton : BannerManager() {

    fun detach(activity: Activity) = release(activity)

    fun showBanner(activity: Activity, container: ViewGroup?) = attach(activity, container)

    fun removeBanner(activity: Activity) = release(activity)

    companion object {
        @JvmStatic
        var instance: StateSingleton? = null
    }
}

/** The water screen names the same banner singleton so. */
typealias BannerManagerImpl = StateSingleton
