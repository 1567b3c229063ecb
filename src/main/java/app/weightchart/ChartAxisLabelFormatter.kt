/*
 * Maps an axis value to its slot label; adding 0.1 turns 2.9999 into 3, and out-of-range indices
 * yield an empty string.
 */
package app.weightchart

import com.github.mikephil.charting.formatter.ValueFormatter

class ChartAxisLabelFormatter(private val data: BodyDataChartData) : ValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val index = (value + 0.1).toInt()
        return if (index < 0 || index >= data.labels.size) {
            ""
        } else {
            data.labels[index]
        }
    }
}
