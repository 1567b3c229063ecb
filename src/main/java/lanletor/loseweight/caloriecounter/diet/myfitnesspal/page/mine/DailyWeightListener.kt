/*
 * Receives a weight picked in the dialog, turns the chosen time into a day key, and saves the
 * weight with its unit under that key. Once the save finishes, it reloads the activity's list.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine

import app.dialogs.WeightPickerDialog
import app.prefs.WeightRepository
import app.model.ui.UnitSystem2
import app.util2.CalendarUtils

class DailyWeightListener(private val activity: DailyWeightActivity) : WeightPickerDialog.SelectionCallback {

    override fun onSelected(unit: UnitSystem2, resultWeight: Float, selectedDate: Long) {
        val calendar1 = CalendarUtils.toCalendar(selectedDate, true)
        val dayKey = CalendarUtils.toDayKey(calendar1)
        WeightRepository.getInstance(activity)
            .addOrUpdateUserWeight(dayKey, resultWeight, unit) {
                activity.refreshList(null)
            }
    }
}
