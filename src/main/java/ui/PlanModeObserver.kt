/*
 * Sets the fasting page's target weight text from the stored goal rate; every goal type except
 * MAINTAIN passes true as the last argument to SelectableItem.describe.
 */
package ui

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import selection.SelectableItem
import app.model.ui.GoalType

class PlanModeObserver(
    val owner: FastingStartViewModel
) : (GoalType) -> Unit {
    override fun invoke(type: GoalType) {
        val isHalfKg = type != GoalType.MAINTAIN
        owner.targetWeightText.value = SelectableItem.describe(
            BaseViewModel.getApp(), owner.settings.goalRate(), isHalfKg
        )
    }
}
