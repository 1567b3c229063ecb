/*
 * Keeps a shared static stack of live activities so the app can find the top one or finish groups
 * of them. BaseActivity creates the stack on first use, pushes each activity in onCreate and
 * removes it in onDestroy. The companion functions read and trim that same stack, with the most
 * recently created activity as its last element. finishAll and hasActivity dereference the stack
 * with !!, so they throw if no activity has created it yet.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base

import android.app.Activity
import strings.StringDecoder
import java.util.ArrayList
import java.util.Stack
import java.util.Vector

class ActivityStack {

    object InstanceHolder {
        /**
         * Creates the single ActivityStack on first call; the inner check repeats the test under
         * the class lock so a thread that waited on the lock does not replace an instance another
         * thread just made.
         */
        fun getInstance(): ActivityStack? {
            if (instance == null) {
                synchronized(ActivityStack::class.java) {
                    if (instance == null) {
                        instance = ActivityStack()
                    }
                }
            }
            return instance
        }
    }

    companion object {
        var activityStack: Stack<Activity>? = null
        var instance: ActivityStack? = null

        fun finishAll() {
            var i: Int = activityStack!!.size
            // Runs once per entry, each pass removing and finishing the current top, so activities
            // finish newest first: [A, B, C] finishes C, then B, then A.
            while (--i >= 0) {
                if (getTopActivity() != null) {
                    val it: Activity? = getTopActivity()
                    it?.let {
                        if (activityStack!!.contains(it)) {
                            activityStack!!.remove(it)
                        }
                    }
                    it?.finish()
                }
            }
            // Drops any entries the loop left behind.
            activityStack!!.clear()
        }

        // Finishes every activity stacked above the topmost instance of the given class
        fun finishAllAbove(activityClass: Class<*>) {
            StringDecoder.decode("", "")
            if (!hasActivity(activityClass)) {
                return
            }
            val activities = ArrayList<Activity>()
            // Walks down from the top and stops at the first exact class match, since a subclass
            // does not compare equal: with [A, B, C, D] and class B it collects D and C, leaving A
            // and B.
            for (size in (activityStack?.size ?: 0) - 1 downTo 0) {
                val activity = activityStack?.get(size) ?: return
                if (activity.javaClass == activityClass) {
                    break
                }
                activities.add(activity)
            }
            for (activity in activities) {
                // Activities already finishing are left in the stack for their own onDestroy to
                // remove.
                if (!activity.isFinishing) {
                    if (activityStack!!.contains(activity)) {
                        activityStack!!.remove(activity)
                    }
                    activity.finish()
                }
            }
        }

        fun getTopActivity(): Activity? {
            if (activityStack != null && activityStack!!.size > 0) {
                val activityStacks: Vector<Activity>? = activityStack
                if (activityStacks != null) {
                    // Stack pushes at the end of its Vector, so the last element is the most
                    // recently added activity.
                    return activityStacks.lastElement()
                }
            }
            return null
        }

        fun hasActivity(activityClass: Class<*>?): Boolean {
            StringDecoder.decode("", "")
            val activityIterator: MutableIterator<Activity> = activityStack!!.iterator()
            for (activity in activityIterator) {
                // A null class never matches, so hasActivity(null) returns false.
                if (activity.javaClass==activityClass) {
                    return true
                }
            }
            return false
        }
    }
}
