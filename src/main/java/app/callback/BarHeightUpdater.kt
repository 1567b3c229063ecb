/*
 * Receives a CalorieCalculator and stores its refreshed calorie target in the latitude field of
 * every bar. It then reloads the intake chart for dateMillis, so each bar carries the same target
 * line.
 */
package app.callback

import app.model.Measurement
import nutrition.CalorieCalculator

class BarHeightUpdater(
    private val bars: ArrayList<Measurement>,
    private val chart: CalIntakeViewHolder,
    private val dateMillis: Long
) : Function1<CalorieCalculator, Unit> {

    override fun invoke(calculator: CalorieCalculator) {

        val target = calculator.refreshCalories()

        bars.forEach { bar ->
            bar.latitude = target.toFloat()
        }

        CalIntakeViewHolder.loadChartData(chart, bars, dateMillis)
    }
}
