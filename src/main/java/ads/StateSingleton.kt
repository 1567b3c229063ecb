package ads

import android.app.Activity
import ads.fullscreen.BannerManager

/** The main screen's banner ([instance], one for the app): attach in onCreate, [detach] in onDestroy. */
class StateSingleton : BannerManager() {

    fun detach(activity: Activity) = release(activity)

    companion object {
        @JvmStatic
        var instance: StateSingleton? = null
    }
}
