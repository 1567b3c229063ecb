/*
 * Looks up a chart child by the kind code. Kinds 0 and 1 both return the RecyclerView with the
 * same id from different chart classes, and every other kind returns the water target line as a
 * plain View.
 */
package app.chart.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.CalorieIntakeChartView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.StepChartView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaterChartView

class ChartRecyclerProvider(
    private val layout: ConstraintLayout,
    private val kind: Int,
) : () -> Any? {
    /**
     * The returned type differs by kind, being a RecyclerView for 0 and 1 and a View otherwise, so
     * callers must cast to the type matching the kind they passed.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (layout as CalorieIntakeChartView).rv
        1 -> (layout as StepChartView).rv
        else -> (layout as WaterChartView).findViewById<View>(R.id.water_target_line)
    }

    private val CalorieIntakeChartView.rv
        get() = findViewById<RecyclerView>(R.id.cal_intake_rv)

    private val StepChartView.rv
        get() = findViewById<RecyclerView>(R.id.cal_intake_rv)
}
