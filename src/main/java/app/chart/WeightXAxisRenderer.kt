package app.chart

import android.graphics.Canvas
import android.graphics.Typeface
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The weight chart's x axis: besides the slot labels, the month or year names ([labelItems]) under their
 * first slot, each with its own colour, font and size; [labels] are the texts the marker decorator made of them.
 */
class WeightXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
    private val typeface: Typeface,
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    val labelItems = ArrayList<ChartLabel>()
    val labels = ArrayList<String>()

    override fun renderAxisLabels(c: Canvas) {
        super.renderAxisLabels(c)
        val y = viewPortHandler.contentRect.bottom + xAxis.yOffset + xAxis.textSize * 2.2f
        for (item in labelItems) {
            axisLabelPaint.typeface = item.typeface ?: typeface
            axisLabelPaint.textSize = item.textSize
            axisLabelPaint.color = item.textColor
            c.drawText(item.text, trans.pixelX(item.index.toFloat()), y, axisLabelPaint)
        }
    }
}
