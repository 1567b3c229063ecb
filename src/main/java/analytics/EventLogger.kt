/*
 * Sends events and the user id to Firebase Analytics, and notes to the common log; the
 * five-argument methods pass on only info.
 */
package analytics

import android.content.Context
import app.log.logCommon
import com.google.firebase.analytics.FirebaseAnalytics

/** Analytics events, and event notes for the app's log file. */
object EventLogger {

    fun init(context: Context, userId: String) {
        // An empty id is skipped, which leaves any analytics user id set earlier in place.
        if (userId.isNotEmpty()) FirebaseAnalytics.getInstance(context).setUserId(userId)
    }

    fun log(context: Context, name: String) {
        FirebaseAnalytics.getInstance(context).logEvent(name, null)
    }

    fun log(a: String, b: String, info: String, c: String, d: String) {
        logCommon(info)
    }

    fun logEvent(a: String, b: String, info: String, c: String, d: String) {
        logCommon(info)
    }

    fun errorForFA(a: String, b: String, info: String, c: String, d: String) {
        logCommon(info)
    }
}

typealias FaLog = EventLogger
