package common

import android.content.Context

/** The Google Fit upload's bookkeeping (app.dispatch.SwitchRunnable, the upload step of GoogleFitService). */
object CommonUtils {
    /** Stores the end time of the last workout uploaded, where the upload step reads it back. */
    @JvmStatic
    fun saveLastUpdateTime(context: Context, time: Long) {
        context.getSharedPreferences("", 0).edit().putLong("google_fit_last_update_time", time).apply()
    }
}
