/*
 * Supplies a lazily built part of a chart, chosen by the kind code. Kind 0 finds an existing
 * marker view, and kinds 1, 2 and every other value build an adapter from the layout's context.
 */
package app.chart.ui

import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.DayNutritionAdapter
import app.callback.StepChartAdapter
import app.callback.WaterHistoryAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieIntakeChartView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.DayNutritionChartView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.NumMarkView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.StepChartView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaterChartView

class ChartLazyViewProvider(
    private val layout: ConstraintLayout,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (layout as CalorieIntakeChartView).findViewById<NumMarkView>(R.id.cal_intake_marker)
        // A new adapter instance is built on every invoke, so callers should invoke this once and
        // keep the result rather than calling it per use.
        1 -> DayNutritionAdapter((layout as DayNutritionChartView).context)
        // Each kind must match the layout's class, or the cast throws ClassCastException. For
        // example, kind 2 needs a StepChartView.
        2 -> StepChartAdapter((layout as StepChartView).context)
        else -> WaterHistoryAdapter((layout as WaterChartView).context)
    }
}
