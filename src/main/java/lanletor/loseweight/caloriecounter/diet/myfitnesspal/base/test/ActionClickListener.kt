package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test

import android.content.Intent
import android.view.View
import app.oldstore.SettingsStore

/**
 * Buttons of the debug screen: kind 0 skips the guide (marks it done, as SplashActivity reads it), kind 1 opens the
 * screen that shows every notification's content.
 */
class ActionClickListener(private val activity: CCDebugActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> SettingsStore.getInstance(activity).flagV0 = true
            1 -> activity.startActivity(Intent(activity, NotificationDebugActivity::class.java))
        }
    }
}
