/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only from JitPack): the axis, legend,
 * description and limit-line settings that the weight chart sets (called members only). The chart draws
 * with them in charts/LineChart.kt.
 */
package com.github.mikephil.charting.components

import android.graphics.DashPathEffect
import android.graphics.Typeface
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.utils.Utils

open class ComponentBase {
    var isEnabled = true
    var xOffset = 0f
        set(value) { field = Utils.convertDpToPixel(value) }
    var yOffset = 0f
        set(value) { field = Utils.convertDpToPixel(value) }
    var typeface: Typeface? = null
    /**
     * Offsets and text size start at 0 here, while the library starts them at 5 dp and 10 dp.
     */
    var textSize = 0f
        set(value) { field = Utils.convertDpToPixel(value) }
    var textColor = 0xFF000000.toInt()
}

open class AxisBase : ComponentBase() {
    var valueFormatter: ValueFormatter? = null
    var gridColor = 0xFF808080.toInt()
    var axisLineColor = 0xFF808080.toInt()
    var granularity = 0f
        set(value) { field = value; isGranularityEnabled = true }
    var isGranularityEnabled = false
    /**
     * Starts at 0, so the chart draws no y labels or grid lines until setLabelCount is called. The
     * library starts it at 6.
     */
    var labelCount = 0
        private set
    var isForceLabelsEnabled = false
        private set
    private var drawGridLines = true
    val limitLines = ArrayList<LimitLine>()
    var axisMaximum = 0f
        set(value) { field = value; isAxisMaxCustom = true }
    var axisMinimum = 0f
        set(value) { field = value; isAxisMinCustom = true }
    var isAxisMaxCustom = false
        private set
    var isAxisMinCustom = false
        private set

    fun setLabelCount(count: Int, force: Boolean) {
        labelCount = count
        isForceLabelsEnabled = force
    }

    fun setDrawGridLines(enabled: Boolean) {
        drawGridLines = enabled
    }

    fun isDrawGridLinesEnabled() = drawGridLines

    fun addLimitLine(line: LimitLine) {
        limitLines.add(line)
    }

    fun removeAllLimitLines() = limitLines.clear()

    /** The text of an axis value: the formatter's, else the value itself. */
    fun getFormattedLabel(value: Float): String = valueFormatter?.getFormattedValue(value) ?: value.toString()
}

class XAxis : AxisBase() {
    enum class XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    var position = XAxisPosition.TOP
}

class YAxis(val axisDependency: AxisDependency = AxisDependency.LEFT) : AxisBase() {
    enum class AxisDependency { LEFT, RIGHT }

    enum class YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    var labelPosition = YAxisLabelPosition.OUTSIDE_CHART

    fun setPosition(position: YAxisLabelPosition) {
        labelPosition = position
    }
}

class LimitLine(val label: String, val limit: Float) : ComponentBase() {
    enum class LimitLabelPosition { LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM }

    var lineWidth = 0f
        set(value) { field = Utils.convertDpToPixel(value) }
    var lineColor = 0xFF000000.toInt()
    var labelPosition = LimitLabelPosition.RIGHT_TOP
    var dashPathEffect: DashPathEffect? = null
        private set

    // The weight chart gives its limit lines' labels no size: they are drawn 12 dp high.
    init {
        textSize = 12f
    }

    fun enableDashedLine(lineLength: Float, spaceLength: Float, phase: Float) {
        dashPathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
    }
}

class Legend : ComponentBase()

class Description : ComponentBase()
