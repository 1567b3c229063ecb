package app.resources

import app.model.ui.MealType
import app.model.ui.TimeOption
import app.prefs.AppSettings
import app.prefs.Settings2
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.CCDebugActivity

/**
 * The breakfast and lunch reminders, timed and switched like the dinner one (TrialPolicy): the meal time of [meal]
 * and its switch on the notifications page. The debug screen's first and second options (CCDebugActivity.resetDebugState)
 * fire them five seconds ahead, as its third does the dinner one.
 */
class MealReminder(id: Int, private val meal: TimeOption) : ResourceProvider(id) {

    private fun debugged(): Boolean =
        if (meal == TimeOption.BREAKFAST) CCDebugActivity.firstOptionSelected else CCDebugActivity.secondOptionSelected

    override fun isSwitchedOn(): Boolean {
        if (debugged()) return true
        val settings = Settings2.getInstance(FastingApp.instance)
        return if (meal == TimeOption.BREAKFAST) settings.breakfastReminderEnabled else settings.lunchReminderEnabled
    }

    override fun timeMillis(): Long = if (debugged()) {
        System.currentTimeMillis() + 5000
    } else {
        CalendarUtils.startOfToday() + AppSettings.getInstance(FastingApp.instance).getMealTimeMillis(MealType.TRIAL, meal)
    }

    override fun getTitleIds(): Array<Int> = arrayOf(R.string.abc_idea, R.string.abc_rating, R.string.abc_fasting)

    override fun getMessageIds(): Array<Int> = arrayOf(R.string.abc_ai)
}
