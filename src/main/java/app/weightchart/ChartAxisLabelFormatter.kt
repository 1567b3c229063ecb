package app.weightchart

import chartformat.AxisValueFormatter

class ChartAxisLabelFormatter(private val data: BodyDataChartData) : AxisValueFormatter() {

    override fun getFormattedValue(value: Float): String {
        val index = (value + 0.1).toInt()
        return if (index < 0 || index >= data.labels.size) {
            ""
        } else {
            data.labels[index]
        }
    }
}
