package app.weightchart

class AxisRendererUpdater(private val chartFragment: WeightChartBinder) : (ArrayList<Long>) -> Unit {

    override operator fun invoke(list: ArrayList<Long>) {
        val longs = chartFragment.xAxisRenderer.labelValues
        longs.clear()
        longs.addAll(list)
        chartFragment.chart.setXAxisRenderer(chartFragment.xAxisRenderer)
    }
}
