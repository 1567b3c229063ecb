/*
 * Looks up a chart child by the kind code. Kind 0 returns the calorie target line View, and every
 * other kind returns the water RecyclerView.
 */
package app.chart.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieIntakeChartView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaterChartView

class ChartTargetLineProvider(
    private val layout: ConstraintLayout,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // The layout must be a CalorieIntakeChartView for kind 0 and a WaterChartView otherwise,
        // or the cast throws ClassCastException.
        0 -> (layout as CalorieIntakeChartView).target
        else -> (layout as WaterChartView).target
    }

    private val CalorieIntakeChartView.target
        get() = findViewById<View>(R.id.cal_intake_target_line)

    private val WaterChartView.target
        get() = findViewById<RecyclerView>(R.id.water_rv)
}
