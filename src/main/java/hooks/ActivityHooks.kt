package hooks

import android.app.Activity

/** MainActivity's resume hook; nothing in the app is hooked there, so it does nothing. */
object ActivityHooks {
    fun onResume(activity: Activity) {
    }
}
