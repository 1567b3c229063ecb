/*
 * Handles a weight-setting change: when the first flag is true it calls the picker helper's
 * applyLabelMode(false), and it ignores both weight arguments.
 */
package app.weightchart

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DailyWeightSettingActivity

class WeightSettingChangeHandler(
    private val indexRef: DailyWeightSettingActivity
) : (Boolean, Float, Float) -> Unit {
    override fun invoke(hasWeightData: Boolean, newTarget: Float, oldTarget: Float) {
        if (hasWeightData) {
            indexRef.pickerHelper.applyLabelMode(false)
        }
    }
}
