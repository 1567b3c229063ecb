/*
 * Forwards activity lifecycle events to a PageTracker, keyed by the activity's simple class name.
 * A resume reports an enter and a pause reports a leave, which brackets each foreground stretch;
 * the remaining callbacks do nothing.
 */
package analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle
import strings.StringDecoder

class ActivityTracker(private val tracker: PageTracker) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }
    override fun onActivityStarted(activity: Activity) {
    }
    override fun onActivityResumed(activity: Activity) {
        StringDecoder.decode("", "")
        // Simple names drop the package, so same-named activities in different packages are
        // reported under one name.
        tracker.onActivityEnter(activity.javaClass.simpleName)
    }
    override fun onActivityPaused(activity: Activity) {
        StringDecoder.decode("", "")
        tracker.onActivityLeave(activity.javaClass.simpleName)
    }
    override fun onActivityStopped(activity: Activity) {
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
    override fun onActivityDestroyed(activity: Activity) {
    }
}
