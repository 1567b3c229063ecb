/*
 * Switch callback for the notifications screen that reacts only to checked events, inverting
 * Settings2.flagD and then redrawing the activity's switches from the stored settings.
 */
package app.weightchart

import app.prefs.Settings2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.NotificationsActivity

internal class NotificationOptionHandler(
    private val activity: NotificationsActivity
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            val a = Settings2.getInstance(activity)
            // Xor with true negates the stored flag, so each checked event flips it.
            a.flagD = a.flagD xor true
            activity.refreshSwitches()
        }
    }
}
