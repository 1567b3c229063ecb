/*
 * Callback that stores a received weight as targetWeight, then redraws the weight views for
 * goalType and refreshes the indicators, so both show the new value.
 */
package app.calculate.listener

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.TargetWeightSetActivity

class TargetWeightSetFinishClick(private val activity: TargetWeightSetActivity) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        activity.apply {
            targetWeight = value
            updateWeightViews(goalType)
            refreshIndicators()
        }
    }
}
