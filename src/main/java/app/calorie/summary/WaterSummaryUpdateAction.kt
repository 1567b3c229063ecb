/*
 * Fills the water summary card from a water data value and sets its step and scale. It then logs
 * the values and calls onDone.
 */
package app.calorie.summary

import app.log.logCommon
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository.WaterDataVo

/**
 * Applies water data to the summary card and marks dirty state.
 */
internal class WaterSummaryUpdateAction(
    private val summary: BudgetEditState,
    private val app: FastingApp,
    private val onDone: () -> Unit
) : (Boolean, WaterDataVo?, Int) -> Unit {
    override fun invoke(isFuture: Boolean, waterData: WaterDataVo?, cardScale: Int) {
        // Missing data shows as 0 consumed and a goal of 0.
        val consumed = waterData?.consumed ?: 0
        // The card only collapses when the scale is zero or less and the day is not in the future.
        val collapsed = cardScale <= 0 && !isFuture
        summary.unit = consumed.toString()
        val goalValue = waterData?.goal ?: 0
        val formattedGoal = WaterHistoryRepository.Companion.getInstance(app)
            .formatWaterText(app, goalValue.toString())
        summary.label = StringDecoder.decode("", "") + formattedGoal
        // This is a whole percentage. For example, 1500 of 2000 gives 75. A goal of 0 divides by
        // 1, so 300 consumed gives 30000.
        summary.position = ((consumed * 100f) / (if (goalValue > 0) goalValue.toFloat() else 1f)).toInt()
        summary.step = if (collapsed) {
            1
        } else {
            3
        }

        // An expanded card forces scale 3. When collapsed, a scale of 3 drops to 2 and any other
        // scale is left unchanged.
        if (summary.step == 3) {
            summary.scale = 3
        } else if (summary.scale == 3) {
            summary.scale = 2
        }

        val debugMessage = StringDecoder.decode("", "") +
            collapsed +
            StringDecoder.decode("", "") +
            consumed +
            StringDecoder.decode("", "") +
            consumed +
            StringDecoder.decode("", "") +
            goalValue +
            StringDecoder.decode("", "") +
            summary.position
        StringDecoder.decode("", "")
        logCommon(debugMessage)
        // onDone runs only after every field has been set and the message has been logged.
        onDone()
    }
}
