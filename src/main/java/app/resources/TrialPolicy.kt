package app.resources

import app.model.ui.MealType
import app.model.ui.TimeOption
import app.oldstore.SettingsStore
import app.prefs.AppSettings
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.CCDebugActivity
import strings.StringDecoder

class TrialPolicy : BaseTrialPolicy(2) {
    override fun isTrialActive(): Boolean {
        if (CCDebugActivity.exerciseSynced) {
            return true
        }
        val message =
            "${StringDecoder.decode("", "")}${getTrialEndMillis()}${StringDecoder.decode("", "")}${getTrialEndMillis() > System.currentTimeMillis()}"
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        return getTrialEndMillis() > System.currentTimeMillis()
                && SettingsStore.get(FastingApp.instance).flagN
    }

    override fun getTrialEndMillis(): Long {
        return if (CCDebugActivity.exerciseSynced) {
            System.currentTimeMillis() + 5000
        } else
            CalendarUtils.startOfToday() + AppSettings.getInstance(FastingApp.instance).getTimeMillis(MealType.TRIAL, TimeOption.END_TIME)
    }

    override fun getTitleResIds(): Array<Int> {
        return arrayOf(R.string.abc_idea, R.string.abc_rating, R.string.abc_fasting)
    }

    override fun getMessageResIds(): Array<Int> {
        return arrayOf(R.string.abc_ai)
    }
}
