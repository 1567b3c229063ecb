package app.chart

import android.graphics.Typeface

/** A label under the weight chart's x axis at slot [index] (a month or year start), with its look. */
class ChartLabel(@JvmField val index: Int) {
    var text: String = ""
    var labelColor: Int = 0
    var typeface: Typeface? = null
    var textSize: Float = 0f
    var textColor: Int = 0
}
