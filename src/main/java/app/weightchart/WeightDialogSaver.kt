/*
 * Stores the weight picked in the dialog as the user's weight for a date from CalendarUtils, using
 * the repository's add-or-update call.
 */
package app.weightchart

import app.dialogs.CalorieDoublePickerDialog2
import app.model.ui.UnitSystem2
import app.prefs.WeightRepository
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity

class WeightDialogSaver(val activity: DailyWeightSettingActivity) : CalorieDoublePickerDialog2.OnCalorieSelectedListener {
    override fun onSelected(p1: Float, p2: UnitSystem2) {
        // The date key is the yyyymmdd form of the calendar that getCalendarOrNow returns for the
        // arguments null and 3.
        val date = CalendarUtils.calendarToYyyymmdd(CalendarUtils.getCalendarOrNow(null, 3))
        val repo = WeightRepository.getInstance(activity.applicationContext)
        // NoOpAction fills the callback parameter, so that callback does nothing here.
        repo.addOrUpdateUserWeight(date, p1, p2, NoOpAction)
    }
}
