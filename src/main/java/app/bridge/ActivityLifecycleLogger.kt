package app.bridge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.plugin.FastingLog

/** Tells the Flutter side's event API when a page comes to the front (true) and when it leaves it (false). */
class ActivityLifecycleLogger(private val tracker: FastingLog) : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        tracker.logEvent(activity.javaClass.simpleName, true) {}
    }

    override fun onActivityPaused(activity: Activity) {
        tracker.logEvent(activity.javaClass.simpleName, false) {}
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
