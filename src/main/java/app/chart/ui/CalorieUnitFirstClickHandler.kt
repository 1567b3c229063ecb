/*
 * Click handler that marks the first unit as selected in a CalorieSelectUnitView, then reports
 * UnitSystem2.FIRST.
 */
package app.chart.ui

import android.view.View
import app.model.ui.UnitSystem2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieSelectUnitView

class CalorieUnitFirstClickHandler(
    private val view: CalorieSelectUnitView,
) : (View) -> Unit {
    override fun invoke(v: View) {
        view.showMetricSelected()
        // The callback is optional, so when it is null only the styling changes.
        view.callback?.invoke(UnitSystem2.FIRST)
    }
}
