/*
 * Replaces the binder's x-axis renderer labels with the given strings, then sets that renderer on
 * the line chart again.
 */
package app.weightchart

class AxisRendererUpdater(private val chartFragment: WeightChartBinder) : (ArrayList<String>) -> Unit {

    override operator fun invoke(list: ArrayList<String>) {
        val longs = chartFragment.xAxisRenderer.labels
        longs.clear()
        longs.addAll(list)
        chartFragment.lineChart.setXAxisRenderer(chartFragment.xAxisRenderer)
    }
}
