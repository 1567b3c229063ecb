/*
 * Turns the repository's day figures into the shared widget state, which the task then reads, so
 * the order matters.
 */
package widget

import android.content.Context
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterAppWidget
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository

/**
 * Takes the day's water figures that WaterHistoryRepository loaded into WaterAppWidget.state,
 * then runs the widget update.
 */
class WidgetUpdateCallback(
    val context: Context,
    val task: WidgetUpdateTask
) : (WaterHistoryRepository.WaterDataVo) -> Unit {
    override fun invoke(data: WaterHistoryRepository.WaterDataVo) {
        val state = WaterAppWidget.WidgetData()
        state.goal = data.goal
        state.drinkCount = data.consumed
        // Integer percent capped at 100: 1500 of 2000 gives 75, 2500 gives 100, and a goal of 0
        // gives 0.
        state.progress = if (data.goal > 0) minOf(100, data.consumed * 100 / data.goal) else 0
        WaterAppWidget.state = state
        task.run()
    }
}
