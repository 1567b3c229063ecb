package logging

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

/** Debug output to logcat, the app's log file and analytics events. */
object Logger {

    private const val TAG = "Logger"

    /** -1 until the enable_analytics flag is read, then 0 or 1. */
    @JvmField
    var analyticsEnabled: Int = -1

    @JvmStatic
    fun log(info: String) {
        Log.d(TAG, info)
    }

    @JvmStatic
    fun log(info: String, tag: String) {
        Log.d(tag, info)
    }

    @JvmStatic
    fun debug(info: String) {
        Log.d(TAG, info)
    }

    fun d(info: String) {
        Log.d(TAG, info)
    }

    fun i(info: String) {
        Log.i(TAG, info)
    }

    fun info(info: String) {
        Log.i(TAG, info)
    }

    fun print(info: String, tag: String) {
        Log.d(tag, info)
    }

    fun printDetail(info: String, tag: String) {
        Log.v(tag, info)
    }

    fun logCommon(info: String) {
        app.log.logCommon(info)
    }

    /** Event and parameter names are capped at 40 characters. */
    fun formatKey(key: String): String = key.take(40)

    /** Parameter values are capped at 100 characters. */
    fun resolve(original: String): String = original.take(100)

    fun logEvent(context: Context, name: String, params: Bundle?, checkEnabled: Boolean) {
        if (checkEnabled && analyticsEnabled == 0) return
        FirebaseAnalytics.getInstance(context).logEvent(formatKey(name), params)
    }
}
