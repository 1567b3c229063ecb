/*
 * Fills a capsule whose corner radius is half the width, and on every size change rebuilds two
 * paths from the current width and height. One path is a capsule-shaped progress outline with
 * semicircle caps at top and bottom. The other is a rectangle running from the top down to a
 * progress margin. The two progress getters turn a fraction of the height into a y coordinate, and
 * the text size is chosen against the width before the rectangle is built. Paints and sizes are
 * created lazily on their first read.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.fasts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import app.chart.ui.ChartDimenProvider

import app.lazy.LazyUtils

class RecordFastingBgView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val bgPaintLazy = LazyUtils.create { fillPaint(0xfff2f2f2.toInt()) }
    private val progressPaintLazy = LazyUtils.create { fillPaint(0xffe9bcac.toInt()) }
    private val finishPaintLazy = LazyUtils.create { fillPaint(0x4d28d8a1) }

    /**
     * Read once through the provider and cast to Float; the cast throws if the provider returns
     * anything else.
     */
    private val sp12Lazy = LazyUtils.create { ChartDimenProvider(this, 1)() as Float }
    private val sp_12: Float
        get() = sp12Lazy.value

    /**
     * Ten scaled pixels expressed in pixels: a scaledDensity of 2.0 gives 20f.
     */
    private val sp10Lazy = LazyUtils.create { resources.displayMetrics.scaledDensity * 10f }
    private val sp_10: Float
        get() = sp10Lazy.value

    private val textPaintLazy = LazyUtils.create {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xffffffff.toInt() }
    }

    private fun fillPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        this.color = color
    }
    private val textPaint: TextPaint
        get() = textPaintLazy.value

    private val bgPaint: Paint
        get() = bgPaintLazy.value

    private val progressPaint: Paint
        get() = progressPaintLazy.value

    private val finishPaint: Paint
        get() = finishPaintLazy.value

    private val progressPath = Path()
    private val textPath = Path()
    private val text = ""

    /**
     * Turns a fraction p of the height into the y where the progress capsule starts: p is capped
     * at 1, and a distance shorter than the width is raised to twice the width so both caps fit;
     * for height 200, width 40 and p 0.1, 20 becomes 80 and the top is 120.
     */
    private val progressPathTop: Float
        get() {
            // no progress value is set, so this stays NaN
            var p = 0f / 0f
            if (p > 1f) {
                p = 1f
            }
            var progressDis = height * p
            if (progressDis < width) {
                progressDis = width * 2f
            }
            return height - progressDis
        }

    /**
     * Same calculation, but the floor is 4 pixels instead of twice the width; with height 200 and
     * p 0.01, the distance 2 becomes 4 and the margin is 196.
     */
    private val progressMarginTop: Float
        get() {
            // no progress value is set, so this stays NaN
            var p = 0f / 0f
            if (p > 1f) {
                p = 1f
            }
            var progressDis = height * p
            if (progressDis < 4f) {
                progressDis = 4f
            }
            return height - progressDis
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A radius of width/2 on both axes makes the ends full semicircles when the view is taller
        // than it is wide.
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), width / 2f, width / 2f, bgPaint)
        progressMarginTop
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val progressPathTop = progressPathTop
        val progressPath = progressPath
        // Reset first because onSizeChanged can run many times, and the path would otherwise keep
        // the segments from earlier sizes.
        progressPath.reset()
        progressPath.moveTo(0f, width / 2f + progressPathTop)
        // Top cap: the arc starts at -180 degrees (the left point) and sweeps 180 degrees
        // clockwise over the top to the right point.
        progressPath.addArc(0f, progressPathTop, width.toFloat(), progressPathTop + width, -180f, 180f)
        progressPath.lineTo(width.toFloat(), height - width / 2f)
        // Bottom cap: starts at 0 degrees (the right point) and sweeps 180 degrees through the
        // bottom back to the left edge.
        progressPath.addArc(0f, height.toFloat() - width, width.toFloat(), height.toFloat(), 0f, 180f)
        progressPath.lineTo(0f, width / 2f + progressPathTop)
        progressPath.close()

        // 12sp is tried first, and 10sp is used only when the text is wider than the view.
        textPaint.textSize = sp_12
        if (textPaint.measureText(text) > width) {
            textPaint.textSize = sp_10
            textPaint.measureText(text)
        }

        val textPath = textPath
        textPath.reset()
        val margin = progressMarginTop
        textPath.moveTo(0f, 0f)
        textPath.lineTo(width.toFloat(), 0f)
        // The rectangle spans the full width from y 0 down to the progress margin.
        textPath.lineTo(width.toFloat(), margin)
        textPath.lineTo(0f, margin)
        textPath.lineTo(0f, 0f)
        textPath.close()

    }
}
