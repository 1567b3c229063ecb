/*
 * Repeatedly checks SettingActivity.isDataEmpty for the activity and reports each result. While
 * the check is false and retries remain, it waits one second, calls deleteLocalData again and
 * relaunches itself in a new coroutine with one fewer retry. Once the data is empty or the retries
 * run out, it finishes every tracked activity, starts SplashActivity and kills the process.
 */
package app.dialogs

import android.app.Activity
import android.content.Intent
import android.os.Process
import strings.StringDecoder
import app.tasks.ErrorReporter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.ActivityStack
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.SplashActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

internal suspend fun repeatCheckSendQuitMessage(
    fragment: Activity,
    remaining: Int,
    presenter: LogOutDialogFragment
) {
    val isForeground =
        SettingActivity.isDataEmpty(fragment)

    ErrorReporter.report("", "", StringDecoder.decode("", "") + isForeground, "", "")

    // For example, with remaining 3 and data never empty, the check runs with 3, 2, 1 and 0, so
    // there are four checks and three deletions before teardown.
    if (!isForeground && remaining > 0) {

        delay(1000L)

        SettingActivity.deleteLocalData(fragment)

        GlobalScope.launch {
            repeatCheckSendQuitMessage(fragment, remaining - 1, presenter)
        }

    } else {

        // create the shared stack lazily, then close every tracked activity
        var stack = ActivityStack.instance
        // This is double-checked creation under the class lock, so only one ActivityStack is made
        // even if several callers reach here at once.
        if (stack == null) {
            synchronized(ActivityStack::class.java) {
                if (ActivityStack.instance == null) {
                    ActivityStack.instance = ActivityStack()
                }
            }
            stack = ActivityStack.instance
        }
        if (stack != null) {
            ActivityStack.finishAll()
        }

        val intent = Intent(fragment, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        fragment.startActivity(intent)

        // The process is killed right after the splash start is requested, and exitProcess follows
        // as a second stop.
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }
}
