/*
 * Draws a filled disc with a ring of colored arcs on top, one arc per slice whose value is
 * positive, each arc sized by its share of the summed values. Styled attributes set the ring's
 * stroke width, outer diameter, start angle and disc color once, at construction. setCircleItems
 * or setViewData replace the slices, recompute the total and trigger a redraw. When no slice has a
 * positive value, onDraw paints one full ring in a fixed default color instead.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.chart.ui.PieSlice
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import strings.StringDecoder

class PieViewNoGap(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val arcPaint = Paint()
    private val arcBounds = RectF()
    private val objects: ArrayList<PieSlice> = ArrayList()
    private var total = 1f
    private val fullAngle = 360
    private var arcInset = 80.0f
    private val fillPaint = Paint()
    private val defColor by lazy { Color.parseColor(StringDecoder.decode("", "")) }
    private var arcWidthPx = 10.0f
    private var startAngle = 270

    init {
        val defaultColor = Color.parseColor(StringDecoder.decode("", ""))
        val a = context.obtainStyledAttributes(attrs, R.styleable.PieViewNoGap)

        // Indices are positions in the PieViewNoGap styleable array. Missing attributes read as 0,
        // so startAngle defaults to 0 rather than the field's 270.
        arcWidthPx = a.getDimension(2, 0f)
        arcPaint.strokeWidth = arcWidthPx
        arcInset = a.getDimension(0, 0f)
        startAngle = a.getInteger(3, 0)
        val emptyDataColor = a.getColor(1, defaultColor)
        // Recycle only after every attribute has been read.
        a.recycle()

        arcPaint.isAntiAlias = true
        arcPaint.style = Paint.Style.FILL
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeCap = Paint.Cap.ROUND
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        fillPaint.color = emptyDataColor
    }

    override fun onDraw(canvas: Canvas) {
        // The disc is centered at (width/2, width/2) with radius width/2, so it spans the view's
        // full width.
        canvas.drawCircle(
            width / 2.0f,
            width / 2.0f,
            width / 2.0f,
            fillPaint
        )
        // The stroke is centered on the bounds, so insetting by half its width keeps the ring's
        // outer edge at arcInset. Example: width 200, arcInset 120 and stroke 10 give y 40 and
        // bounds 45..155, so the stroke spans 40..160, a 120 px outer diameter.
        val x = arcWidthPx / 2
        val y = (width - arcInset) / 2
        arcBounds[y + x, y + x, width - y - x] = width - y - x
        var value = 0f
        var sum = startAngle * 1f
        var drawnTotal = 0f

        objects.forEach { item ->
            val data = item.value
            if (data <= 0) return@forEach

            arcPaint.color = item.color
            // Example: values 30 and 10 give a total of 40, so the arcs are 270 and 90 degrees,
            // drawn end to end from startAngle.
            value = item.value / total * fullAngle

            // Round caps extend each arc half a stroke width past both ends, so neighboring arcs
            // overlap.
            canvas.drawArc(arcBounds, sum, value, false, arcPaint)

            sum += value
            drawnTotal += data
        }

        // Nothing positive was drawn: show a full ring in the default color
        if (drawnTotal > 0) return

        arcPaint.color = defColor
        canvas.drawArc(
            arcBounds, sum, 360f, false,
            arcPaint
        )
    }

    fun setCircleItems(list: ArrayList<PieSlice>) {
        objects.clear()
        objects.addAll(list)

        // Sums every value, including the zero or negative ones that onDraw skips.
        var total = 0.0
        objects.forEach { slice ->
            total += slice.value
        }
        this.total = total.toFloat()
        invalidate()
    }

    fun setViewData(items: Any?) {
        if (items !is ArrayList<*>) return
        @Suppress("UNCHECKED_CAST")
        setCircleItems(items as ArrayList<PieSlice>)
    }
}
