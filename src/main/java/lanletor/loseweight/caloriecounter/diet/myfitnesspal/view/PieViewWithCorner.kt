/*
 * Draws a ring of colored arcs, one per slice whose value is positive, separated by fixed angular
 * gaps of arcGap degrees. setCircleItems counts the positive slices and takes one gap per slice
 * out of the 360 degrees to get sweepAngle, then stores the value total. onDraw splits sweepAngle
 * by each slice's share and advances by the arc plus arcGap. With no positive slices, a full ring
 * in a fixed default color is drawn instead.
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

class PieViewWithCorner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val arcPaint = Paint()
    private val arcBounds = RectF()
    private val objects: ArrayList<PieSlice> = ArrayList()
    private var total = 1f
    private var sweepAngle = 360
    private val defColor by lazy { Color.parseColor(StringDecoder.decode("", "")) }
    private var arcWidthPx = 10.0f

    private var arcGap = 20
    private var startAngle = 270

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PieViewWithCorner)
        // Indices are positions in the PieViewWithCorner styleable array, and each falls back to 0
        // when absent.
        arcWidthPx = a.getDimension(0, 0f)
        arcGap = a.getInteger(1, 0)
        startAngle = a.getInteger(2, 0)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {

        arcPaint.isAntiAlias = true
        arcPaint.style = Paint.Style.FILL
        arcPaint.strokeWidth = arcWidthPx
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeCap = Paint.Cap.ROUND

        // One pixel beyond half the stroke keeps the stroke's outer edge 1 px inside the view. For
        // example, a stroke of 20 on a 200x200 view gives bounds 11..189.
        val x = arcWidthPx / 2 + 1
        arcBounds[x, x, width - x] = height - x
        var value = 0f
        var sum = startAngle * 1f
        var drawnTotal = 0f

        objects.forEach { item ->
            val data = item.value
            if (data <= 0) return@forEach

            arcPaint.color = item.color
            // Example: slices 50, 30 and 20 with arcGap 20 give sweepAngle 300, so arcs of 150, 90
            // and 60 degrees plus three 20-degree gaps fill exactly 360.
            value = item.value / total * sweepAngle

            canvas.drawArc(arcBounds, sum, value, false, arcPaint)

            // The visible gap is narrower than arcGap because each round cap reaches half a stroke
            // width into it.
            sum += value + arcGap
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

        var count = 0
        objects.forEach {
            if (it.value > 0) {
                count++
            }
        }

        // Leave room for one gap per visible slice, unless there is only one
        sweepAngle = if (count == 1) {
            360
        } else {
            // With zero positive slices this yields 360, and onDraw then shows only the default
            // ring.
            360 - (count * arcGap)
        }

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
