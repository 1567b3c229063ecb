/*
 * Stand-in for MPAndroidChart's line chart (com.github.PhilJay:MPAndroidChart, served only from JitPack): a view
 * that shows a window of its line data (x is a slot index), with a y axis, limit lines, x labels and a marker on
 * the selected point. A drag moves the window, a tap selects the nearest point. Called members only.
 */
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.BarLineChartTouchListener
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * A plain View here, while MPAndroidChart's LineChart derives from BarLineChartBase, which is a
 * ViewGroup.
 */
open class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    val xAxis = XAxis()
    val axisLeft = YAxis(YAxis.AxisDependency.LEFT)
    val axisRight = YAxis(YAxis.AxisDependency.RIGHT)
    val legend = Legend()
    val description = Description()
    val viewPortHandler = ViewPortHandler()
    val animator = ChartAnimator()
    private val transformer = Transformer(viewPortHandler)
    private val touchListener = BarLineChartTouchListener()
    private var renderer: DataRenderer = LineChartRenderer(this, animator, viewPortHandler)
    private var xAxisRenderer = XAxisRenderer(viewPortHandler, xAxis, transformer)
    private var selectedListener: OnChartValueSelectedListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var data: LineData? = null
        set(value) { field = value; highlighted = null; invalidate() }
    var marker: IMarker? = null
    var extraBottomOffset = 0f
        set(value) { field = Utils.convertDpToPixel(value) }
    /**
     * These flags and isDoubleTapToZoomEnabled are only stored, and touches here never zoom. In
     * the library they govern pinch and double-tap zoom.
     */
    var isScaleXEnabled = true
    var isScaleYEnabled = true
    var isDoubleTapToZoomEnabled = true
    private var highlighted: Highlight? = null
    private var visibleRange = 0f
    private var lowestVisibleX = 0f
    private var downX = 0f
    private var moved = false

    fun setScaleEnabled(enabled: Boolean) {
        isScaleXEnabled = enabled
        isScaleYEnabled = enabled
    }

    fun setXAxisRenderer(renderer: XAxisRenderer) {
        xAxisRenderer = renderer
        invalidate()
    }

    fun setRenderer(renderer: DataRenderer) {
        this.renderer = renderer
        invalidate()
    }

    /**
     * The argument is ignored and both axes share one transformer, while the library keeps one per
     * axis.
     */
    fun getTransformer(which: YAxis.AxisDependency = YAxis.AxisDependency.LEFT) = transformer

    /**
     * onTouchEvent never passes touches to this listener, unlike the library, where the chart's
     * touches go through it.
     */
    fun getOnTouchListener(): ChartTouchListener = touchListener

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener?) {
        selectedListener = listener
    }

    private fun fullRange(): Float {
        val d = data ?: return 1f
        return (d.xMax - d.xMin + 1f).coerceAtLeast(1f)
    }

    /** Shows the whole x range again. */
    fun fitScreen() {
        visibleRange = fullRange()
        lowestVisibleX = data?.xMin ?: 0f
        invalidate()
    }

    /** Shows 1/scaleX of the x range. */
    fun zoom(scaleX: Float, scaleY: Float, x: Float, y: Float) {
        // Scales against the full range and ignores scaleY and the centre point. The library
        // scales the current zoom around x and y.
        visibleRange = (fullRange() / scaleX.coerceAtLeast(1f)).coerceAtLeast(1f)
        invalidate()
    }

    /** Moves the window so that it starts at x. */
    fun moveViewToX(xValue: Float) {
        lowestVisibleX = xValue
        invalidate()
    }

    /** Selects the point of the data set nearest to x and shows the marker on it. */
    fun highlightValue(x: Float, dataSetIndex: Int) {
        val set = data?.dataSets?.getOrNull(dataSetIndex) as? LineDataSet
        val entry = set?.values?.minByOrNull { Math.abs(it.x - x) }
        if (entry == null) {
            highlighted = null
            selectedListener?.onNothingSelected()
        } else {
            val h = Highlight(entry.x, entry.y, dataSetIndex)
            highlighted = h
            marker?.refreshContent(entry, h)
            selectedListener?.onValueSelected(entry, h)
        }
        invalidate()
    }

    fun valuesToHighlight() = highlighted != null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (Math.abs(dx) > Utils.convertDpToPixel(4f) && viewPortHandler.contentRect.width() > 0) {
                    lowestVisibleX -= dx / viewPortHandler.contentRect.width() * transformer.xRange
                    downX = event.x
                    moved = true
                    invalidate()
                }
            }
            MotionEvent.ACTION_UP -> if (!moved) {
                // A tap only ever selects in data set 0, while the library picks the nearest point
                // of any set.
                highlightValue(transformer.valueX(event.x), 0)
                performClick()
            }
        }
        return true
    }

    override fun performClick() = super.performClick()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = data ?: return
        if (visibleRange <= 0f) fitScreen()
        val labelSpace = axisLeft.xOffset + axisLeft.textSize * 2
        viewPortHandler.contentRect.set(
            paddingLeft + if (axisLeft.isEnabled) labelSpace else 0f,
            paddingTop + axisLeft.textSize,
            width - paddingRight.toFloat(),
            height - paddingBottom - xAxis.textSize - xAxis.yOffset - extraBottomOffset,
        )
        val yMin = if (axisLeft.isAxisMinCustom) axisLeft.axisMinimum else d.yMin
        val yMax = if (axisLeft.isAxisMaxCustom) axisLeft.axisMaximum else d.yMax
        transformer.xMin = lowestVisibleX
        transformer.xRange = visibleRange
        transformer.yMin = yMin
        transformer.yRange = (yMax - yMin).takeIf { it > 0f } ?: 1f
        // Only the left axis is drawn. axisRight, the legend and the description never appear
        // here, unlike in the library.
        drawYAxis(canvas, yMin, yMax)
        val save = canvas.save()
        canvas.clipRect(viewPortHandler.contentRect)
        renderer.drawData(canvas)
        canvas.restoreToCount(save)
        xAxisRenderer.renderAxisLabels(canvas)
        val h = highlighted ?: return
        marker?.draw(canvas, transformer.pixelX(h.x), transformer.pixelY(h.y))
    }

    private fun drawYAxis(canvas: Canvas, yMin: Float, yMax: Float) {
        val rect = viewPortHandler.contentRect
        paint.textSize = axisLeft.textSize
        paint.typeface = axisLeft.typeface
        val count = axisLeft.labelCount
        for (i in 0 until count) {
            val value = yMin + (yMax - yMin) * i / (count - 1)
            val y = transformer.pixelY(value)
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.color = axisLeft.gridColor
                canvas.drawLine(rect.left, y, rect.right, y, paint)
            }
            if (axisLeft.isEnabled) {
                paint.color = axisLeft.textColor
                canvas.drawText(axisLeft.getFormattedLabel(value), rect.left - labelWidth(value) - axisLeft.xOffset, y, paint)
            }
        }
        for (line in axisLeft.limitLines) {
            val y = transformer.pixelY(line.limit)
            paint.color = line.lineColor
            paint.strokeWidth = line.lineWidth
            paint.pathEffect = line.dashPathEffect
            canvas.drawLine(rect.left, y, rect.right, y, paint)
            paint.pathEffect = null
            paint.strokeWidth = 0f
            paint.color = line.textColor
            // The label always sits at the line's left, below it, whatever labelPosition says. The
            // library places it by labelPosition.
            canvas.drawText(line.label, rect.left + line.xOffset, y + line.textSize + line.yOffset, paint)
        }
    }

    private fun labelWidth(value: Float) = paint.measureText(axisLeft.getFormattedLabel(value))
}
