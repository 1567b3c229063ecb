/*
 * Date-picker callback that turns the picked year, month and day into midnight of that day in the
 * default time zone and saves it as the birthday. It saves once through AppSettings for the
 * activity and, when the activity has a view model, again through that view model's settings
 * before reloading its data.
 */
package app.budget

import app.prefs.AppSettings
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calories.CalorieBudgetEditActivity
import java.util.Calendar

class BudgetDateSetter(private val activity: CalorieBudgetEditActivity) : (Int, Int, Int) -> Unit {
    override fun invoke(year: Int, month: Int, day: Int) {
        val settings = AppSettings.get(activity)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        // Seconds and milliseconds are zeroed so the stored value is exactly the start of the day;
        // month goes straight to Calendar.MONTH, which counts January as 0.
        val date2 = CalendarUtils.setFieldsAndGetMillis(calendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
        settings.setBirthday(date2, true)
        val dashboardViewModel = activity.viewModel
        if (dashboardViewModel != null) {
            val setCalendar = Calendar.getInstance()
            setCalendar.set(Calendar.YEAR, year)
            setCalendar.set(Calendar.MONTH, month + 1 - 1)
            setCalendar.set(Calendar.DAY_OF_MONTH, day)
            setCalendar.set(Calendar.HOUR_OF_DAY, 0)
            setCalendar.set(Calendar.MINUTE, 0)
            val setDate = CalendarUtils.setFieldsAndGetMillis(setCalendar, Calendar.SECOND, 0, Calendar.MILLISECOND, 0)
            dashboardViewModel.settings.setBirthday(setDate, true)
            // The reload runs after the save so it sees the new birthday.
            dashboardViewModel.loadData(true)
        }
    }
}
