/*
 * On every scroll, finds the first and last fully visible item positions and passes them to the
 * step chart's optional range listener.
 */
package app.chart.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.StepChartView

class VisibleRangeScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val chartView: StepChartView,
) : RecyclerView.OnScrollListener() {
    /**
     * Scroll state changes are ignored, and only actual movement updates the range.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // LinearLayoutManager returns RecyclerView.NO_POSITION, which is -1, when no item is fully
        // visible, so listeners can receive -1 for start or end.
        val start = layoutManager.findFirstCompletelyVisibleItemPosition()
        val end = layoutManager.findLastCompletelyVisibleItemPosition()
        chartView.visiRangeChangeListener?.invoke(start, end)
    }
}
