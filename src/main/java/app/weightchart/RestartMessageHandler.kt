/*
 * On message 101, restarts the app. It makes sure the ActivityStack singleton exists, finishes
 * every activity, starts SplashActivity, then kills its own process and exits. Any other message
 * is ignored and still reported as handled by returning true.
 */
package app.weightchart

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.os.Process
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.ActivityStack
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.SplashActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity

class RestartMessageHandler(private val activity: SettingActivity) : Handler.Callback {

    override fun handleMessage(message: Message): Boolean {
        val settingActivity = activity
        if (message.what == 101) {
            // Creates the activity stack singleton if needed, then closes every open activity
            var stack = ActivityStack.instance
            if (stack == null) {
                synchronized(ActivityStack::class.java) {
                    stack = ActivityStack.instance
                    if (stack == null) {
                        ActivityStack.instance = ActivityStack()
                        stack = ActivityStack.instance
                    }
                }
            }
            // finishAll is called on ActivityStack itself, so the local reference serves only to
            // confirm that the instance was created.
            if (stack != null) {
                ActivityStack.finishAll()
            }
            val intent = Intent(
                settingActivity,
                SplashActivity::class.java
            )
            // The flag is set on the intent before startActivity, while the process is still
            // alive.
            intent.flags = 32768
            settingActivity.startActivity(intent)
            Process.killProcess(Process.myPid())
            System.exit(0)
            throw RuntimeException(StringDecoder.decode("", ""))
        }
        return true
    }
}
