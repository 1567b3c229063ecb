/*
 * Draws a square ring centred in the view: a full background circle and, over it, a progress arc
 * that starts at the top and runs clockwise. setProgress runs a 600 ms ValueAnimator from the
 * value shown in animatedProgress to the clamped target, with AnimationUpdateHandler as its update
 * listener, and onDraw turns animatedProgress into the sweep. Colour and ring-width setters only
 * store the value and request a redraw, so they take effect on the next draw and can be called at
 * any time.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.listeners.AnimationUpdateHandler

/**
 * A progress ring: a background ring and, from the top, an arc for the progress in percent (0..100). A new progress
 * is animated from the one shown.
 */
class FastingPlanProgressCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.DKGRAY
    }
    private val arcBounds = RectF()
    /**
     * The default ring width is 12 dp converted to pixels with the screen density.
     */
    private var ringWidth = (resources.displayMetrics.density * 12).toInt()
    private var animator: ValueAnimator? = null

    /** The progress drawn now; the animator's update listener moves it towards the set progress. */
    var animatedProgress: Float? = 0f

    fun setColorProgress(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setColorProgressBg(color: Int) {
        bgPaint.color = color
        invalidate()
    }

    fun setDimenRingWidth(width: Int) {
        ringWidth = width
        invalidate()
    }

    fun setProgress(progress: Float) {
        // Cancelling first means only one animator updates the ring at a time, and the new
        // animation starts from wherever the old one stopped.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(animatedProgress ?: 0f, progress.coerceIn(0f, 100f)).apply {
            duration = 600
            addUpdateListener(AnimationUpdateHandler(this@FastingPlanProgressCircleView, 1))
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val stroke = ringWidth.toFloat()
        // The stroke width is set on every draw, so a value from setDimenRingWidth applies on the
        // next frame.
        bgPaint.strokeWidth = stroke
        progressPaint.strokeWidth = stroke
        val size = minOf(width, height).toFloat()
        // Insetting by half the stroke keeps the whole stroke inside the square; a 300×200 view
        // with a 12 px stroke gives size 200 and bounds from (56, 6) to (244, 194).
        val left = (width - size) / 2 + stroke / 2
        val top = (height - size) / 2 + stroke / 2
        arcBounds.set(left, top, left + size - stroke, top + size - stroke)
        canvas.drawArc(arcBounds, 0f, 360f, false, bgPaint)
        // Percent becomes degrees, so 25 sweeps 90°; the start angle of -90 puts the arc's start
        // at twelve o'clock.
        val sweep = 360f * (animatedProgress ?: 0f) / 100f
        if (sweep > 0f) canvas.drawArc(arcBounds, -90f, sweep, false, progressPaint)
    }
}
