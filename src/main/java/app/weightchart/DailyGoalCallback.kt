package app.weightchart

import app.prefs.AppSettings
import strings.StringDecoder
import app.util2.TextViewUtils
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity

/**
 * The goal weight of the daily weight settings page, loaded again when the goal changed (app.callback.EventObserver2
 * kind 4): written on its target weight row in the weight unit, as [WeightHintUpdater] writes the current weight.
 */
class DailyGoalCallback(private val activity: DailyWeightSettingActivity) : (Float) -> Unit {
    override fun invoke(goalWeight: Float) {
        val imperial = AppSettings.getInstance(activity).weightUnit().ordinal == 1
        activity.binding?.tvTargetWeight?.text = activity.getString(
            if (imperial) 2131822286 else 2131822284,
            if (goalWeight <= 0f) StringDecoder.decode("", "")
            else TextViewUtils.formatOneDecimal(
                if (!imperial) goalWeight else if (goalWeight >= 250f) 551.1f
                else WeightUnits.kgToPounds(0, goalWeight.toDouble()).toFloat()
            )
        )
    }
}
