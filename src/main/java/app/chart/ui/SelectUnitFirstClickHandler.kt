/*
 * Click handler that applies the first-option style to a SelectUnitView, then reports
 * UnitSystem2.FIRST to its optional callback.
 */
package app.chart.ui

import android.view.View
import app.model.ui.UnitSystem2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.SelectUnitView

class SelectUnitFirstClickHandler(
    private val view: SelectUnitView,
) : (View) -> Unit {
    override fun invoke(v: View) {
        view.applySelectedFirstStyle()
        view.callback?.invoke(UnitSystem2.FIRST)
    }
}
