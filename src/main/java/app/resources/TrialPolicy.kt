/*
 * Decides whether a trial is active from an end time of day and a stored flag, with the debug flag
 * exerciseSynced forcing it on. timeMillis gives the end as the start of today plus the configured
 * trial end-time offset. isTrialActive requires that end to be later than now and flagN to be set.
 * The title and message resource id arrays are fixed.
 */
package app.resources

import app.model.ui.MealType
import app.model.ui.TimeOption
import app.oldstore.SettingsStore
import app.prefs.AppSettings
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.CCDebugActivity
import strings.StringDecoder

class TrialPolicy : ResourceProvider(2) {
    fun isTrialActive(): Boolean {
        if (CCDebugActivity.exerciseSynced) {
            return true
        }
        val message =
            "${StringDecoder.decode("", "")}${timeMillis()}${StringDecoder.decode("", "")}${timeMillis() > System.currentTimeMillis()}"
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        // Because timeMillis is recomputed from the start of today, the result turns false once
        // today's end time passes. It can turn true again the next day.
        return timeMillis() > System.currentTimeMillis()
                && SettingsStore.getInstance(FastingApp.instance).flagN
    }

    override fun isSwitchedOn(): Boolean =
        CCDebugActivity.exerciseSynced || SettingsStore.getInstance(FastingApp.instance).flagN

    override fun timeMillis(): Long {
        // With the debug flag set, the end is always 5 seconds ahead of now, so the trial counts
        // as active.
        return if (CCDebugActivity.exerciseSynced) {
            System.currentTimeMillis() + 5000
        } else
            CalendarUtils.startOfToday() + AppSettings.getInstance(FastingApp.instance).getMealTimeMillis(MealType.TRIAL, TimeOption.END_TIME)
    }

    override fun getTitleIds(): Array<Int> {
        return arrayOf(R.string.abc_idea, R.string.abc_rating, R.string.abc_fasting)
    }

    override fun getMessageIds(): Array<Int> {
        return arrayOf(R.string.abc_ai)
    }
}
