package app.weightchart

import app.chart.AxisValueFormatter

class AxisLabelFormatter : AxisValueFormatter {
    final val owner: BodyDataChartData

    constructor(owner: BodyDataChartData) : super() {
        this.owner = owner
    }

    override fun getFormattedValue(p1: Float): String {
        val index = (p1 + 0.1).toInt()
        val labels = owner.labels
        return if (index >= 0 && index < labels.size) labels[index] else ""
    }
}
