/*
 * Applies an amount picked in the goal dialog. When the picked unit differs from the one the
 * dialog opened with, it stores the new unit index and unit system. It then writes the amount as
 * the goal for the selected date. A shared flag tells WaterUpdateAction whether the unit changed.
 */
package app.water.listeners

import app.model.ui.UnitSystem
import app.prefs.Settings
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.repository.water.WaterHistoryRepository
import kotlin.jvm.internal.Ref

/**
 * Water activity dialog callback handler - Handle amount selection
 */
class WaterTypeSelectedHandler(
    private val cupType: Int,
    private val activity: WaterActivity,
) : (Int, Int) -> Unit {
    override fun invoke(
        amount: Int,
        typeOrdinal: Int,
    ) {
        // The flag is shared with WaterUpdateAction, which reads it once the goal update finishes.
        val shouldPost = Ref.BooleanRef()
        // Check if unit type changed
        val unit = UnitSystem.fromIndex(typeOrdinal)
        if (cupType != typeOrdinal) {
            shouldPost.element = true
            // Store the new unit index
            if (unit == UnitSystem.METRIC) {
                Settings.getInstance(activity).saveUnitIndex(0)
            } else if (unit == UnitSystem.IMPERIAL) {
                Settings.getInstance(activity).saveUnitIndex(1)
            }
            AppSettings.getInstance(activity).setUnitSystem(unit)
        }
        // Update water goal record
        WaterHistoryRepository
            .getInstance(activity)
            .updateWaterGoalRecord(
                activity,
                amount,
                activity.selectedDate,
                WaterUpdateAction(activity, shouldPost),
            )
    }
}
