/*
 * Reacts to the reminder switch on the water settings screen. Turning it on without exact-alarm or
 * notification permission puts the switch back off and records a pending enable. With both
 * granted, it stores reminder mode 2 and shows the notification options. Turning it off hides
 * those options, and only a user press stores mode 0. Paths that reach the end reschedule the next
 * reminder.
 */
package app.water.listeners

import android.view.View
import android.widget.CompoundButton
import app.alarm.ExactAlarmUtils
import analytics.EventLogger
import app.model.ui.CupType
import app.prefs.Settings
import strings.StringDecoder
import app.dispatch.PermissionChecker
import app.util2.ServiceLocator
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity

class ReminderSwitchListener(
    private val activity: WaterSettingActivity,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        switchButton: CompoundButton,
        isChecked: Boolean,
    ) {
        EventLogger.logEvent(
            "",
            "",
            StringDecoder.decode("", "") + isChecked,
            "",
            "",
        )
        if (isChecked) {
            // Need to check if we have the necessary permissions
            if (!ExactAlarmUtils.canScheduleExactAlarms2(activity) || !PermissionChecker(activity).isGranted()) {
                val notificationSwitch = activity.notificationSwitch
                // Puts the switch back off while a permission is missing, and records ENABLED as
                // the pending state so the request is not lost.
                notificationSwitch.setCheckedImmediatelyNoEvent(false)
                // set pending mode to enabled
                activity.pendingState = CupType.ENABLED
                return
            } else {
                Settings.getInstance(activity).setReminderMode(2)
                val notificationLayout = activity.notificationLayout
                notificationLayout.visibility = View.VISIBLE

                val topLayout = activity.topLayout
                topLayout.setPaddingRelative(
                    topLayout.paddingStart,
                    topLayout.paddingTop,
                    topLayout.paddingEnd,
                    (10.0f * activity.resources.displayMetrics.density + 0.5).toInt(),
                )

                // Skips rescheduling when exact alarms still can't be scheduled.
                if (!ExactAlarmUtils.canScheduleExactAlarms2(activity)) return
            }
        } else {
            // Only a real touch stores mode 0. A programmatic uncheck keeps the stored mode but
            // still hides the options and reschedules.
            if (switchButton.isPressed) {
                val topLayout = activity.topLayout
                topLayout.setPaddingRelative(
                    topLayout.paddingStart,
                    topLayout.paddingTop,
                    topLayout.paddingEnd,
                    (18.0f * activity.resources.displayMetrics.density + 0.5).toInt(),
                )
                // The bottom padding here is 18 dp, against 10 dp when enabled, for example 36 px
                // at density 2.0.
                Settings.getInstance(activity).setReminderMode(0)
            }
            val notificationLayout = activity.notificationLayout
            notificationLayout.visibility = View.GONE
        }
        ServiceLocator
            .getInstance(activity)
            .getService()
            .scheduleNextReminder()
    }
}
