package app.weightchart

import app.prefs.AppSettings
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity

/** Personal data: saves the birthday picked in the date dialog and shows it. */
class DatePickedHandler(private val activity: PersonalDataActivity) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, day: Int) {
        AppSettings.getInstance(activity).setBirthday(CalendarUtils.dateToMillis(year, month, day), true)
        activity.updateDateText()
    }
}
