/*
 * Fills the area under a sine wave, from the bottom of the view up to a level set by
 * waterLevelRatio. setProgress turns a percent into that ratio after cancelling any running
 * animatorSet. It then either sets the ratio at once or animates it with an ObjectAnimator, which
 * writes through setWaterLevelRatio by name.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * Water in a glass: a wave whose level is the water level ratio (1 is full, above 1 overflows).
 * The level moves to a new progress with [animatorSet] when asked to animate.
 */
class WaveLoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF4FC3F7.toInt() }
    private val path = Path()

    var animatorSet: AnimatorSet? = null

    private var waterLevelRatio = 0f

    fun setWaterLevelRatio(ratio: Float) {
        // Negative ratios become 0; values above 1 are kept so the overflow state survives.
        waterLevelRatio = ratio.coerceAtLeast(0f)
        invalidate()
    }

    fun getWaterLevelRatio(): Float = waterLevelRatio

    fun setProgress(progress: Int, animate: Boolean) {
        // A progress of 75 becomes a ratio of 0.75.
        val ratio = progress / 100f
        animatorSet?.cancel()
        if (!animate) {
            setWaterLevelRatio(ratio)
            return
        }
        // ObjectAnimator finds setWaterLevelRatio from the property name, so renaming that method
        // would stop the animation.
        val levelAnimator = ObjectAnimator.ofFloat(this, "waterLevelRatio", waterLevelRatio, ratio)
        levelAnimator.repeatCount = 0
        levelAnimator.repeatMode = ValueAnimator.RESTART
        animatorSet = AnimatorSet().apply {
            play(levelAnimator)
            start()
        }
    }

    fun updateLevel(progress: Int, animate: Boolean) {
        setProgress(progress, animate)
    }

    override fun onDraw(canvas: Canvas) {
        // An empty glass draws nothing.
        if (waterLevelRatio <= 0f) return
        val w = width.toFloat()
        val h = height.toFloat()
        // The level is capped at the top, so a ratio of 1.4 draws as full.
        val level = h * (1 - waterLevelRatio.coerceAtMost(1f))
        // From full upwards the wave is flat; below full the amplitude is 3% of the height, so a
        // 200 px view swings 6 px either way.
        val amplitude = if (waterLevelRatio >= 1f) 0f else h * 0.03f
        path.reset()
        path.moveTo(0f, h)
        var x = 0f
        while (x <= w) {
            // One full sine period spans the width, sampled every 4 px.
            path.lineTo(x, level + amplitude * sin(2 * PI * x / w).toFloat())
            x += 4f
        }
        path.lineTo(w, h)
        path.close()
        canvas.drawPath(path, wavePaint)
    }
}
