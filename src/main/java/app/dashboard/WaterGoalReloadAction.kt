/*
 * Runs after the water goal record is updated and reloads water data into the dashboard through a
 * WaterTextSetter; nothing is reloaded when the container view has no context.
 */
package app.dashboard

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository

class WaterGoalReloadAction(private val fragment: DashboardViewHolder) : () -> Unit {
    override fun invoke() {
        val waterTextSetter = WaterTextSetter(fragment.containerView.context, fragment)
        fragment.containerView.context?.let {
            WaterHistoryRepository.getInstance(it).updateWaterDataVo(
                it, false,
                waterTextSetter
            )
        }
    }
}
