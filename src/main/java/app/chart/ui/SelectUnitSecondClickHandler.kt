/*
 * Click handler that applies the second-option style to a SelectUnitView, then reports
 * UnitSystem2.SECOND to its optional callback.
 */
package app.chart.ui

import android.view.View
import app.model.ui.UnitSystem2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SelectUnitView

class SelectUnitSecondClickHandler(
    private val view: SelectUnitView,
) : (View) -> Unit {
    override fun invoke(v: View) {
        view.applySelectedSecondStyle()
        view.callback?.invoke(UnitSystem2.SECOND)
    }
}
