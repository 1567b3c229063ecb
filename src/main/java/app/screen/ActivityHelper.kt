package app.screen

import android.app.Activity
import android.content.Intent
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.SplashActivity

/**
 * Starts the app again from its first page once its data is cleared (ClearDataDialog, through SwitchRunnable),
 * as the log-out does (app.dialogs.RepeatCheckSendQuitMessage): the old task is cleared.
 */
class ActivityHelper private constructor() {
    fun onActivity(activity: Activity) {
        val intent = Intent(activity, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finish()
    }

    companion object {
        private val instance = ActivityHelper()

        @JvmStatic
        fun getInstance(): ActivityHelper = instance
    }
}
