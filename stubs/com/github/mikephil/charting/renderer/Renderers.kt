/*
 * Stand-in for MPAndroidChart's renderers (com.github.PhilJay:MPAndroidChart, served only from JitPack): the line
 * renderer draws each data set as a polyline with its points, the x-axis renderer the axis labels.
 */
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

abstract class DataRenderer(protected val animator: ChartAnimator, protected val viewPortHandler: ViewPortHandler) {
    protected val renderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    abstract fun drawData(c: Canvas)
}

open class LineChartRenderer(
    protected val chart: LineChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : DataRenderer(animator, viewPortHandler) {

    /**
     * The animator's phase is not applied and every set is drawn as straight segments, whereas
     * MPAndroidChart reveals entries by phase while animating and honours cubic and stepped line
     * modes.
     */
    override fun drawData(c: Canvas) {
        val data = chart.data ?: return
        val trans = chart.getTransformer()
        for (set in data.dataSets) {
            if (set !is LineDataSet || set.values.isEmpty()) continue
            renderPaint.style = Paint.Style.STROKE
            renderPaint.color = set.color
            renderPaint.strokeWidth = set.lineWidth
            val path = Path()
            set.values.forEachIndexed { i, e ->
                if (i == 0) path.moveTo(trans.pixelX(e.x), trans.pixelY(e.y)) else path.lineTo(trans.pixelX(e.x), trans.pixelY(e.y))
            }
            c.drawPath(path, renderPaint)
            if (set.isDrawCirclesEnabled) drawCircles(c, set, trans)
        }
    }

    /** Draws the points of a data set. */
    protected open fun drawCircles(c: Canvas, set: LineDataSet, trans: Transformer) {
        renderPaint.style = Paint.Style.FILL
        renderPaint.color = set.circleColor
        for (e in set.values) c.drawCircle(trans.pixelX(e.x), trans.pixelY(e.y), set.circleRadius, renderPaint)
    }
}

open class XAxisRenderer(
    protected val viewPortHandler: ViewPortHandler,
    protected val xAxis: XAxis,
    protected val trans: Transformer,
) {
    protected val axisLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /** Draws the label of each whole x value in the visible range under the content area. */
    open fun renderAxisLabels(c: Canvas) {
        if (!xAxis.isEnabled) return
        axisLabelPaint.typeface = xAxis.typeface
        axisLabelPaint.textSize = xAxis.textSize
        axisLabelPaint.color = xAxis.textColor
        val step = if (xAxis.isGranularityEnabled) xAxis.granularity.coerceAtLeast(1f) else 1f
        var x = Math.ceil(trans.xMin.toDouble()).toFloat()
        // Labels always sit below the content area, whereas MPAndroidChart places them by the
        // XAxis position, which is top by default.
        val y = viewPortHandler.contentRect.bottom + xAxis.yOffset + axisLabelPaint.textSize
        while (x <= trans.xMin + trans.xRange) {
            c.drawText(xAxis.getFormattedLabel(x), trans.pixelX(x), y, axisLabelPaint)
            x += step
        }
    }
}
