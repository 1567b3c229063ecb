/*
 * When the picker returns a value, stores it with its unit system through
 * WeightRepository.addOrUpdateUserWeight under a key from calendarToYyyymmdd applied to
 * CalendarUtils.getCalendarOrNow(null, 3), passing a new StartWeightCallback.
 */
package app.weightchart

import app.dialogs.CalorieDoublePickerDialog2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import app.model.ui.UnitSystem2
import app.prefs.WeightRepository
import app.util2.CalendarUtils

class SaveWeightCallback(private val activity: PersonalDataActivity) : CalorieDoublePickerDialog2.OnCalorieSelectedListener {

    override fun onSelected(value: Float, unitSystem: UnitSystem2) {
        val calendar = CalendarUtils.getCalendarOrNow(null, 3)
        val ymd = CalendarUtils.calendarToYyyymmdd(calendar)

        WeightRepository.getInstance(activity.applicationContext).addOrUpdateUserWeight(ymd, value, unitSystem, StartWeightCallback())
    }
}
