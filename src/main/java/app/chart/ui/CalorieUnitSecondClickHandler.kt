/*
 * Click handler that marks the second unit as selected in a CalorieSelectUnitView, then reports
 * UnitSystem2.SECOND.
 */
package app.chart.ui

import android.view.View
import app.model.ui.UnitSystem2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView

class CalorieUnitSecondClickHandler(
    private val view: CalorieSelectUnitView,
) : (View) -> Unit {
    override fun invoke(v: View) {
        view.showImperialSelected()
        // The callback is optional, so when it is null only the styling changes.
        view.callback?.invoke(UnitSystem2.SECOND)
    }
}
