/*
 * Resolves a chart part by the kind code. Kind 0 builds a new CalorieIntakeAdapter, kind 1 finds
 * the step chart's target line, and every other kind finds the water marker.
 */
package app.chart.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.CalorieIntakeAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieIntakeChartView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.StepChartView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaterChartView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaterNumMarkView

class ChartMarkerProvider(
    private val layout: ConstraintLayout,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // A fresh adapter is created on each call, not shared between calls.
        0 -> CalorieIntakeAdapter((layout as CalorieIntakeChartView).context)
        // The cast requires the layout to be a StepChartView for kind 1, and a WaterChartView for
        // any kind other than 0 or 1.
        1 -> (layout as StepChartView).target
        else -> (layout as WaterChartView).target
    }

    private val StepChartView.target
        get() = findViewById<View>(R.id.cal_intake_target_line)

    private val WaterChartView.target
        get() = findViewById<WaterNumMarkView>(R.id.water_marker)
}
