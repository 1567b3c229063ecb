/* Stand-in for MPAndroidChart's listeners (com.github.PhilJay:MPAndroidChart, served only from JitPack). */
package com.github.mikephil.charting.listener

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

interface OnChartValueSelectedListener {
    fun onValueSelected(e: Entry?, h: Highlight?)

    fun onNothingSelected()
}

/** The chart's touch handling: a drag moves the visible range, a tap selects the nearest point. */
open class ChartTouchListener

class BarLineChartTouchListener : ChartTouchListener() {
    /** Speed of the fling that still moves the chart after a drag; the stand-in has no fling, so it stays 0. */
    val decelerationVelocity = MPPointF(0f, 0f)

    fun stopDeceleration() {
        decelerationVelocity.x = 0f
        decelerationVelocity.y = 0f
    }
}
