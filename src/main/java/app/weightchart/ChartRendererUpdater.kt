/*
 * Replaces the x-axis renderer's labels with the given list and sets that renderer on the
 * presenter's chart again.
 */
package app.weightchart


class ChartRendererUpdater(val owner: WeightChartPresenter) : Function1<ArrayList<String>, Unit> {
    override fun invoke(p1: ArrayList<String>) {
        owner.xAxisRenderer.labels.clear()
        val renderer = owner.xAxisRenderer
        renderer.labels.addAll(p1)
        owner.chart.setXAxisRenderer(renderer)
    }
}
