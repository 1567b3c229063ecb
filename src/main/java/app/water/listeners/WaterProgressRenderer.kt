/*
 * Draws a day's water intake on the water screen. It fills the wave and bubble views by the
 * consumed share of the goal and dims the minus button when nothing is consumed. It then refreshes
 * the count, unit, goal and cup texts. The animate flag decides only whether a running wave
 * animation is ended first.
 */
package app.water.listeners

import logging.Logger
import strings.StringDecoder
import app.util2.NumericUtils.percent
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository.WaterDataVo

/**
 * Refresh progress view and remaining text callback handler
 */
class WaterProgressRenderer(
    private val activity: WaterActivity,
    private val animate: Boolean,
) : (WaterDataVo) -> Unit {
    override fun invoke(data: WaterDataVo) {
        if (animate) {
            val waveView = activity.waveView
            // Ends an in-flight wave animation before the new level is applied.
            if (waveView.animatorSet != null && waveView.animatorSet!!.isRunning) {
                waveView.animatorSet!!.end()
            }
        }

        var nowProgressValue: Int
        if (data.consumed >= data.goal) {
            var waveView = activity.waveView
            // Reaching or passing the goal gives a level of 1.1, above full, and 100 percent
            // without dividing. A goal of 0 always lands here.
            waveView.setWaterLevelRatio(1.1f)
            var bubbleView = activity.bubbleView
            bubbleView.setProgressValue(100)
        } else {
            nowProgressValue =
                percent(data.consumed, data.goal).toInt()
            val progressFloat = nowProgressValue / 100.0f
            Logger.log(StringDecoder.decode("", "") + progressFloat)
            Logger.log(StringDecoder.decode("", "") + nowProgressValue)
            var waveView = activity.waveView
            waveView.setWaterLevelRatio(progressFloat)
            var bubbleView = activity.bubbleView
            bubbleView.setProgressValue(nowProgressValue)
        }

        val minusView = activity.minusButton
        // The minus button is dimmed to 0.3 when nothing has been consumed.
        minusView.alpha = if (data.consumed > 0) 1f else 0.3f

        // Update time display if timer is running
        if (activity.ready &&
            (
                activity.waterNumText?.tag == null ||
                    activity.waterNumText?.tag !is Long ||
                    System.currentTimeMillis() - (activity.waterNumText?.tag as Long) >= 500
            )
        ) {
            // Runs only once the activity is ready and the text's tag holds no Long timestamp
            // newer than 500 ms. A tag stamped 200 ms earlier skips this update.
            activity.waterNumText?.setText(data.consumed.toString())
        }

        // Update text views
        activity.waterUnitText?.text = WaterHistoryRepository.getInstance(activity).formatWaterText(
            activity,
            "",
        )
        // The goal text is the add_a_water string followed by the formatted goal amount.
        activity.goalText?.text = activity.getString(R.string.add_a_water) +
            StringDecoder.decode("", "") +
            WaterHistoryRepository.getInstance(activity).formatWaterText(activity, data.goal.toString())
        // The cup text shows the formatted cup amount that the repository derives from the
        // record's settings.
        activity.cupText?.text = WaterHistoryRepository.getInstance(activity).formatWaterText(
            activity,
            WaterHistoryRepository
                .getInstance(activity)
                .getWaterAmount(data.settings)
                .toString(),
        )
    }
}
