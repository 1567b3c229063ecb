/*
 * Saves the chosen reminder interval and reschedules the next reminder.
 */
package app.water.listeners

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import app.prefs.Settings
import app.util2.ServiceLocator

/**
 * Reminder interval selection callback handler
 */
class ReminderIntervalHandler(
    private val activity: WaterSettingActivity,
) : (Int) -> Unit {
    override fun invoke(hours: Int) {
        activity.selectedIndex = hours
        val settings = Settings.getInstance(activity)
        // The received value is used as an index into options, and each option is treated as
        // minutes: an option of 2 gives 2 * 60 * 1000 = 120000 ms.
        settings.interval = activity.options[activity.selectedIndex] * 60 * 1000
        activity.updateIntervalText()
        // Rescheduling runs after the save so the next reminder picks up the new interval.
        ServiceLocator
            .getInstance(activity)
            .getService()
            .scheduleNextReminder()
    }
}
