package setup

import android.app.Activity

/**
 * Called by BurnedDetailActivity.onCreate once the page is bound. Nothing in the project shows what else it
 * sets up, so it lets the page go on as it is.
 */
object ActivitySetup {
    @JvmStatic
    fun setUp(activity: Activity) {
    }
}
