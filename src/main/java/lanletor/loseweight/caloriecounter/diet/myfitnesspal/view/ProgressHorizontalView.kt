/*
 * Draws a rounded track and a left-aligned fill whose width is progress/100 of the view width.
 * Only setProgress writes progress: it clamps the value to 0..100 and requests a redraw.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/** A rounded horizontal bar filled from the start to the progress (0 to 100). */
class ProgressHorizontalView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFEEEEEE.toInt() }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(context, R.color.color_1D864E) }
    private val rect = RectF()

    var progress: Float = 0f
        private set

    fun setProgress(progress: Float) {
        // Clamping keeps the fill inside the track, so 130 is stored as 100 and a negative value
        // as 0.
        this.progress = progress.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        // With no progress the fill is skipped and only the track shows.
        if (progress > 0f) {
            // Progress 40 on a 250 px wide view fills 100 px.
            rect.set(0f, 0f, width * progress / 100f, height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
        }
    }
}
