package app.weightchart

import android.app.Activity
import app.prefs.AppSettings
import strings.StringDecoder
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightActivity

/**
 * The goal weight line of the daily weight page, written after the start weight that [WeightInputHandler] shows:
 * the page's twin of the home weight card's goal label (app.callback.CalorieTextUpdater), in the weight unit.
 */
internal class DailyWeightTextUpdater(
    private val owner: DailyWeightActivity,
    private val activity: Activity,
    private val start: Float,
    private val current: Float?
) : (Float) -> Unit {
    override fun invoke(goal: Float) {
        val imperial = AppSettings.getInstance(activity).getWeightUnit().ordinal == 1
        val value = if (goal <= 0f) StringDecoder.decode("", "")
        else TextViewUtils.formatOneDecimal(
            if (!imperial) goal else if (goal >= 250f) 551.1f else WeightUnits.kgToPounds(0, goal.toDouble()).toFloat()
        )
        owner.weightText.value.append(
            "\n" + activity.getString(2131822077, " " + activity.getString(if (imperial) 2131822286 else 2131822284, value))
        )
    }
}
