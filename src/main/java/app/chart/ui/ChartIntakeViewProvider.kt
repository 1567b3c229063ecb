/*
 * Selects a child of a chart layout by the kind code. Kind 0 returns the nutrition RecyclerView,
 * and every other kind returns the step chart's marker. Nothing is cached, so each call looks the
 * child up again.
 */
package app.chart.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.DayNutritionChartView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.NumMarkView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.StepChartView

class ChartIntakeViewProvider(
    private val layout: ConstraintLayout,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Any kind other than 0 needs a StepChartView, and a mismatched layout throws
        // ClassCastException at the cast.
        0 -> (layout as DayNutritionChartView).navView
        else -> (layout as StepChartView).stepStartView
    }

    private val DayNutritionChartView.navView
        get() = findViewById<RecyclerView>(R.id.day_nutrition_intake_rv)

    private val StepChartView.stepStartView: NumMarkView
        get() {
            val markOne = findViewById<NumMarkView>(R.id.cal_intake_marker)
            // The marker's target color is set again on every invoke as a side effect, so a color
            // set elsewhere on this marker is overwritten when the provider runs.
            markOne.targetViewColor = context.getColor(R.color.color_7487CB)
            return markOne
        }
}
