package app.water.listeners

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity
import app.prefs.Settings
import app.util2.ServiceLocator

/**
 * Range selection callback handler for WaterSettingActivity
 */
class WaterSettingsAmountRangeHandler(
    private val activity: WaterSettingActivity,
) : (Int, Int) -> Unit {
    override fun invoke(
        startAmount: Int,
        endAmount: Int,
    ) {
        activity.startAmount = startAmount
        activity.endAmount = endAmount
        var settings = Settings.getInstance(activity)
        settings.reminderStartAmount = activity.startAmount
        settings = Settings.getInstance(activity)
        settings.reminderEndAmount = activity.endAmount
        activity.updateTimeTexts()
        ServiceLocator
            .getInstance(activity)
            .getService()
            .scheduleNextReminder()
    }
}
