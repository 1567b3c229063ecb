/* Stand-in for MPAndroidChart's utils (com.github.PhilJay:MPAndroidChart, served only from JitPack). */
package com.github.mikephil.charting.utils

import android.content.res.Resources
import android.graphics.RectF

object Utils {
    @JvmStatic
    fun convertDpToPixel(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}

class MPPointF(var x: Float, var y: Float)

/** The chart's drawing area inside its view. */
class ViewPortHandler {
    val contentRect = RectF()
}

/** Maps chart values to pixels: the visible x range and the y axis range onto the content area. */
class Transformer(private val viewPortHandler: ViewPortHandler) {
    var xMin = 0f
    var xRange = 1f
    var yMin = 0f
    var yRange = 1f

    fun pixelX(x: Float) = viewPortHandler.contentRect.left + (x - xMin) / xRange * viewPortHandler.contentRect.width()

    fun pixelY(y: Float) = viewPortHandler.contentRect.bottom - (y - yMin) / yRange * viewPortHandler.contentRect.height()

    fun valueX(pixel: Float) = xMin + (pixel - viewPortHandler.contentRect.left) / viewPortHandler.contentRect.width() * xRange
}
