/*
 * Saves the picked reminder start hour and minute on the activity and in Settings. It then
 * refreshes the time labels and reschedules the next reminder so the new start applies.
 */
package app.water.listeners

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import app.prefs.Settings
import app.util2.ServiceLocator

/**
 * Start time of the drink reminders, picked in the water settings
 */
class WaterSettingsAmountRangeHandler(
    private val activity: WaterSettingActivity,
) : (Int, Int) -> Unit {
    override fun invoke(
        startHour: Int,
        startMinute: Int,
    ) {
        activity.startHour = startHour
        activity.startMinute = startMinute
        var settings = Settings.getInstance(activity)
        settings.reminderStartHour = activity.startHour
        settings = Settings.getInstance(activity)
        settings.reminderStartMinute = activity.startMinute
        activity.updateTimeTexts()
        // Rescheduling runs after both fields are stored, so it reads the complete start time.
        ServiceLocator
            .getInstance(activity)
            .getService()
            .scheduleNextReminder()
    }
}
