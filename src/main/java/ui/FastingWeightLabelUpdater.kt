/*
 * Formats a loaded weight into weightLabel. It uses the kg string when the unit system id is 0 and
 * the lb string for any other id, and passes the number through TextViewUtils.formatOneDecimal.
 */
package ui

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import app.util2.TextViewUtils

class FastingWeightLabelUpdater(
    val owner: FastingStartViewModel
) : (Float) -> Unit {
    override fun invoke(weight: Float) {
        val isKg = owner.settings.unitSystem().id == 0
        owner.weightLabel.value = BaseViewModel.getFormattedString(
            if (isKg) R.string.text_common_kg
            else R.string.text_common_lb,
            TextViewUtils.formatOneDecimal(weight)
        )
    }
}
