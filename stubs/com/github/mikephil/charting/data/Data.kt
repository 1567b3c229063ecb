/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only from JitPack): entries, line data
 * sets and line data as the weight chart fills them (called members only).
 */
package com.github.mikephil.charting.data

import android.graphics.drawable.Drawable
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils

open class Entry(var x: Float, var y: Float)

class LineDataSet(val values: List<Entry>, val label: String = "") : ILineDataSet {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    var color = 0xFF000000.toInt()
    var circleColor = 0xFF000000.toInt()
        private set
    var circleRadius = 0f
        set(value) { field = Utils.convertDpToPixel(value) }
    /** In pixels; a set the chart gives no width (the weight chart's placeholder line) is drawn two pixels wide. */
    var lineWidth = 2f
        set(value) { field = Utils.convertDpToPixel(value) }
    var isDrawCirclesEnabled = false
    var isDrawCircleHoleEnabled = false
    var isDrawValuesEnabled = false
    var highLightColor = 0
    var mode = Mode.LINEAR
    var cubicIntensity = 0f
    var isDrawFilledEnabled = false
    var fillDrawable: Drawable? = null
    var isHighlightEnabled = true
        private set

    fun setCircleColor(color: Int) {
        circleColor = color
    }

    fun setDrawCircles(enabled: Boolean) {
        isDrawCirclesEnabled = enabled
    }

    fun setDrawCircleHole(enabled: Boolean) {
        isDrawCircleHoleEnabled = enabled
    }

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }

    fun setDrawFilled(enabled: Boolean) {
        isDrawFilledEnabled = enabled
    }

    fun setHighlightEnabled(enabled: Boolean) {
        isHighlightEnabled = enabled
    }

    override fun getEntries(): List<Entry> = values
}

class LineData(vararg sets: ILineDataSet) {
    val dataSets: List<ILineDataSet> = sets.toList()

    val xMin get() = dataSets.flatMap { it.getEntries() }.minOfOrNull { it.x } ?: 0f
    val xMax get() = dataSets.flatMap { it.getEntries() }.maxOfOrNull { it.x } ?: 0f
    val yMin get() = dataSets.flatMap { it.getEntries() }.minOfOrNull { it.y } ?: 0f
    val yMax get() = dataSets.flatMap { it.getEntries() }.maxOfOrNull { it.y } ?: 0f
}
