/*
 * Saves the picked reminder end hour and minute on the activity and in Settings. It then refreshes
 * the time labels and reschedules the next reminder so the new end applies.
 */
package app.water.listeners

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import app.prefs.Settings
import app.util2.ServiceLocator

/**
 * End time of the drink reminders, picked in the water settings
 */
class WaterSettingsTimeRangeHandler(
    private val activity: WaterSettingActivity,
) : (Int, Int) -> Unit {
    override fun invoke(
        endHour: Int,
        endMinute: Int,
    ) {
        activity.endHour = endHour
        activity.endMinute = endMinute
        var settings = Settings.getInstance(activity)
        settings.reminderEndHour = activity.endHour
        settings = Settings.getInstance(activity)
        settings.reminderEndMinute = activity.endMinute
        activity.updateTimeTexts()
        // Rescheduling runs after both fields are stored, so it reads the complete end time.
        ServiceLocator
            .getInstance(activity)
            .getService()
            .scheduleNextReminder()
    }
}
