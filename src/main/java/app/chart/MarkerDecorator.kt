package app.chart

import com.github.mikephil.charting.charts.LineChart

/** Hands the texts of the chart's month/year labels to [onLabels] (which sets them on the x-axis renderer). */
class MarkerDecorator(private val onLabels: (ArrayList<String>) -> Unit) {

    fun decorate(chart: LineChart, labelItems: ArrayList<ChartLabel>, mode: ChartMode) {
        onLabels(ArrayList(labelItems.map { it.text }))
        chart.invalidate()
    }
}
