package app.common

import android.app.Activity

/** Activity helpers that the click dispatchers call. */
object ActivityUtils {
    // Called on the food detail page's submit, between the integrity check and submit(); nothing in the code
    // tells of more work here, so it lets the submit go on.
    @JvmStatic
    fun onAction(activity: Activity) {
    }
}
