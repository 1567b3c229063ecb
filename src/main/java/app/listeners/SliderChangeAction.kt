package app.listeners

import app.prefs.AppSettings
import app.prefs.WeightRepository
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity

class SliderChangeAction(private val activity: MainActivity,private val dataSource: AppSettings) : (Float?) -> Unit {
    override fun invoke(value: Float?) {
        value ?: return
        WeightRepository.getInstance(activity).addOrUpdateUserWeight(CalendarUtils.toDateKey(System.currentTimeMillis()), value, dataSource.getUnitSystem(), null)
    }

}
