package logging

import android.content.Context
import android.os.Bundle
import android.util.Log
import app.model.ui.GoalMode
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

    // Where a questionnaire page was opened from: GoalMode.DEFAULT is the onboarding run, which
    // records its step and goes on page by page; GoalMode.NON_GUIDE runs the pages in the longer
    // order that the progress bars count; GoalMode.EDIT changes one answer and comes back.
    @JvmStatic
    fun isGuideEntry(source: Int): Boolean = source == GoalMode.DEFAULT.value

    @JvmStatic
    fun isGuideMode(source: Int): Boolean = isGuideEntry(source)

    @JvmStatic
    fun isDirectEntry(source: Int): Boolean = isGuideEntry(source)

    @JvmStatic
    fun isCalculateFlow(source: Int): Boolean = isGuideEntry(source)

    @JvmStatic
    fun isWeightLossMode(source: Int): Boolean = isGuideEntry(source)

    @JvmStatic
    fun needsTargetWeight(source: Int): Boolean = isGuideEntry(source)

    @JvmStatic
    fun isShortFlow(source: Int): Boolean = source == GoalMode.NON_GUIDE.value

    @JvmStatic
    fun isOnboardingFlow(source: Int): Boolean = isShortFlow(source)

    @JvmStatic
    fun isMaintainMode(source: Int): Boolean = isShortFlow(source)

    @JvmStatic
    fun isFirstStep(source: Int): Boolean = isShortFlow(source)

    @JvmStatic
    fun needsActivityLevel(source: Int): Boolean = isShortFlow(source)
}
