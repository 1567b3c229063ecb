/*
 * Feeds loaded water records into the water card's chart. It sizes the scale from the larger of
 * the highest consumed amount and the highest goal, and sets the chart's splits, highlight index
 * and records. The empty view shows only when nothing was consumed on any day. When loaded is
 * false, nothing changes.
 */
package app.callback

import app.util2.ListUtils
import app.water.WaterDayRecord

class WaterChartUpdater(private val waterCard: WaterCard): Function5<Boolean, Int, Int, Int, ArrayList<WaterDayRecord>, Unit> {

    override fun invoke(loaded: Boolean, start: Int, end: Int, highlightIndex: Int, records: ArrayList<WaterDayRecord>) {
        if (loaded) {
            val count = records.maxByOrNull { it.consumed }?.consumed ?: 0
            val target = records.maxByOrNull { it.goal }?.goal ?: 0
            // Example: the largest consumed amount is 1800 and the largest goal is 2000, so the
            // splits are computed from 2000; an empty list gives 0.
            val sum = Math.max(count, target)
            val splitSizes = ListUtils.computeSplitSizes(sum)
            val waterChart = waterCard.waterChart
            waterChart.setData(splitSizes, highlightIndex)
            // The largest split size becomes the chart's ceiling, or 0 when there are no splits.
            waterChart.setEntries(records, splitSizes.maxOrNull() ?: 0)
            val emptyView = waterCard.waterEmptyView
            val maxCount = records.maxByOrNull { it.consumed }?.consumed ?: 0
            // 8 is View.GONE and 0 is View.VISIBLE.
            emptyView.visibility = if (maxCount > 0) 8 else 0
        }
    }
}
