/*
 * Handles a picked water goal, with the goal as the first argument and a unit code as the second.
 * It saves the code, maps it to a unit system in AppSettings, then writes the goal record and
 * reloads the panel through WaterGoalReloadAction.
 */
package app.dashboard

import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.Settings2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository

class WaterGoalChangeHandler(private val fragment: DashboardViewHolder):(Int, Int) -> Unit{
    override fun invoke(invoke: Int, p1: Int) {
        val context = fragment.binding.panelThree.rootView.context
        Settings2.getInstance(context).unitCode = p1
        val instance: AppSettings = AppSettings.getInstance(context)
        val unitCode = Settings2.getInstance(context).unitCode
        instance.unitSystem = UnitSystem2.fromCode(unitCode)
        WaterHistoryRepository.getInstance(context)
            .updateWaterGoalRecord(
                context,
                invoke,
                -1L,
                WaterGoalReloadAction(fragment)
            )
    }

}
