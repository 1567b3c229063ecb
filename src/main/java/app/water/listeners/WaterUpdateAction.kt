/*
 * After a goal update, reloads the day's data and redraws it without animation. The event is
 * posted only when the unit did not change.
 */
package app.water.listeners

import strings.StringDecoder
import com.jeremyliao.liveeventbus.LiveEventBus
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity
import kotlin.jvm.internal.Ref

/**
 * Water activity dialog callback handler - Refresh UI after the record update
 */
class WaterUpdateAction(
    private val activity: WaterActivity,
    private val shouldPost: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        activity.loadWaterData(WaterProgressRenderer(activity, false))
        // shouldPost was set true when the unit changed, so in that case nothing is posted.
        if (!shouldPost.element) {
            LiveEventBus
                .get<String>(
                    StringDecoder.decode("", ""),
                ).post("")
        }
    }
}
