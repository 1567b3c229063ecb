/*
 * Takes the unit system, height and weight entered in the BMI dialog. It stores the height in
 * AppSettings with the unit system's code, then saves the weight for the current day through
 * WeightRepository, passing a BmiRefreshAction to run after the save.
 */
package app.callback

import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.util2.CalendarUtils

class BmiDialogCallback(private val bmiCard: BmiCard) : Function3<UnitSystem2, Float, Float, Unit> {

    override fun invoke(unitSystem: UnitSystem2, height: Float, weight: Float) {
        val card = this.bmiCard
        val act = card.activity
        if (act != null) {
            val settings = AppSettings.get(act)
            settings.setHeight(height, unitSystem.code)
            // The day key is a yyyymmdd value built from the calendar that getCalendarOrNow
            // returns.
            val day = CalendarUtils.calendarToYyyymmdd(
                CalendarUtils.getCalendarOrNow(null, 3)
            )
            val repository = WeightRepository.getInstance(act)
            repository.addOrUpdateUserWeight(day, weight, unitSystem, BmiRefreshAction(card))
        }
    }
}
