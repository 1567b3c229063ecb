/*
 * Tracks whether the app is in the foreground by counting activities that have started but not yet
 * stopped. Only the start and stop hooks change state, and the object receives them only once it
 * is registered with the Application.
 */
package app.util2

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityTracker : Application.ActivityLifecycleCallbacks {

    var foreground = false
    /**
     * Rises on each start and falls on each stop. With two activities started and one stopped it
     * is 1, so foreground stays true.
     */
    var startedCount = 0

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount > 0) {
            foreground = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount < 1) {
            foreground = false
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }
}
