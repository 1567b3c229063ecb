/*
 * Sets the dashboard's targetLabel from the stored goal rate; the flag given to
 * SelectableItem.describe is true only when neither the received goal type nor the one in settings
 * is MAINTAIN.
 */
package ui

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import selection.SelectableItem
import app.model.ui.GoalType

class PlanTypeObserver(
    val owner: DashboardViewModel
) : (GoalType) -> Unit {
    override fun invoke(type: GoalType) {
        val isHalfKg = type != GoalType.MAINTAIN &&
                owner.settings.goalType() != GoalType.MAINTAIN
        owner.targetLabel.value = SelectableItem.describe(
            BaseViewModel.getApp(),
            owner.settings.goalRate(),
            isHalfKg
        )
    }
}
