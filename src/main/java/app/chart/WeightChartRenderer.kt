/*
 * Puts a picture at each point of the weight line instead of the library's circles. The library's
 * line renderer calls drawCircles while it draws a data set, and this override draws [point] in
 * its place.
 */
package app.chart

import android.graphics.Bitmap
import android.graphics.Canvas
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/** Draws the weight line with [point] (the chart's point picture) on each weight instead of a circle. */
class WeightChartRenderer(
    private val point: Bitmap,
    chart: LineChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : LineChartRenderer(chart, animator, viewPortHandler) {

    override fun drawCircles(c: Canvas, set: LineDataSet, trans: Transformer) {
        for (e in set.values) {
            // Subtracting half the bitmap's width and height centres it on the entry's pixel; for
            // example, a 24 by 24 bitmap at pixel (100, 50) is drawn from (88, 38).
            c.drawBitmap(point, trans.pixelX(e.x) - point.width / 2f, trans.pixelY(e.y) - point.height / 2f, null)
        }
    }
}
