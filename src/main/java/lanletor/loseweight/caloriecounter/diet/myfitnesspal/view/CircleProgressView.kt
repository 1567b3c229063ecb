/*
 * Draws an animated circular progress gauge: a fixed track arc, a progress arc over it whose sweep
 * animates, and a ring of tick marks. Colours, stroke widths, angles, initial progress, maximum,
 * text colour, text size and font come from styled attributes read by index in init. onMeasure
 * derives the centre and the arc bounds from the measured width. setCurrentProgress converts a
 * value into degrees through progressScale and animates animatedSweep toward it. onDraw paints
 * from that animated value on every frame.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.datastore.preferences.protobuf.e_2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import androidx.core.content.res.ResourcesCompat
import strings.StringDecoder

class CircleProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private lateinit var trackPaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var textPaint: Paint
    private var maxValue: Float
    private var progress: Float
    /**
     * Degrees of sweep per unit of progress, set by the maxProgress setter; for example, a 360
     * degree sweep with max 100 gives 3.6.
     */
    private var progressScale = 0f
    private val progressStrokeWidth: Float
    private val startAngle: Int
    private val sweepAngle: Int
    private var animator: ValueAnimator? = null
    private var animationDuration = 1000

    private var typeface: Typeface? = null

    /**
     * Read only in init to configure textPaint; later assignments do not reach the paint.
     */
    var textColor: Int
    var textSize: Float

    private lateinit var arcRect: RectF
    private var centerXY = 0
    private var radius = 0
    /**
     * The sweep currently drawn, in degrees; only the animator changes it, and the next animation
     * starts from it.
     */
    private var animatedSweep = 0f
    private var tickPaint: Paint

    var maxProgress: Float
        get() = maxValue
        set(max) {
            // A negative maximum fails this require with IllegalArgumentException.
            require(max >= 0) { StringDecoder.decode("", "") }
            maxValue = max
            progressScale = sweepAngle / max
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
        // Attributes are read by position in the CircleProgressView styleable array, so each index
        // must match that attribute's position in the array.
        val progressColor = typedArray.getColor(2, Color.RED)
        val trackColor = typedArray.getColor(0, Color.YELLOW)
        val tickColor = typedArray.getColor(3, Color.parseColor(StringDecoder.decode("", "")))

        progressStrokeWidth = typedArray.getDimension(4, 2.0f)
        val trackStrokeWidth = typedArray.getDimension(1, 2.0f)
        // sweepAngle is assigned before the maxProgress setter below, which divides it by the
        // maximum.
        sweepAngle = typedArray.getInteger(11, 360)
        startAngle = typedArray.getInteger(7, 0)
        progress = typedArray.getFloat(5, 0f)
        maxValue = typedArray.getFloat(6, 100.0f)
        textColor = typedArray.getColor(8, Color.BLUE)
        textSize = typedArray.getDimension(10, 10f)

        val typefaceResId = typedArray.getResourceId(9, -1)
        if (typefaceResId != -1) {
            typeface = ResourcesCompat.getFont(context, typefaceResId)
        }
        setCurrentProgress(progress)
        this.maxProgress = maxValue

        typedArray.recycle()

        trackPaint = Paint().apply {
            color = trackColor
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth = trackStrokeWidth
        }

        progressPaint = Paint().apply {
            color = progressColor
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeWidth = progressStrokeWidth
        }

        tickPaint = Paint().apply {
            // The width is 1.5 dp rounded to whole pixels; for example, density 2.75 gives 4.625,
            // truncated to 4.
            strokeWidth = (resources.displayMetrics.density * 1.5f + 0.5).toInt().toFloat()
            color = tickColor
        }
        textPaint = Paint().apply {
            isAntiAlias = true
            color = textColor
            textSize = this@CircleProgressView.textSize
            // When no font attribute is set, the paint keeps its default typeface.
            if (this@CircleProgressView.typeface != null) {
                this.typeface = this@CircleProgressView.typeface
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The track is drawn first, so the progress arc, which shares its bounds and start angle,
        // paints over it; useCenter false keeps both arcs as open strokes.
        canvas.drawArc(
            arcRect,
            startAngle.toFloat(),
            sweepAngle * 1F,
            false,
            trackPaint
        )

        canvas.drawArc(
            arcRect,
            startAngle.toFloat(),
            animatedSweep.toFloat(),
            false,
            progressPaint
        )


        // Each tick is a vertical line at the top of the view, starting 30 px below the progress
        // stroke width and 4 dp long, rotated into place about the centre.
        val numberOfTicks = 39
        for (i in 0 until numberOfTicks) {
            // save and restore stop each rotation from adding to the next one.
            canvas.save()
            val angle = e_2.c(i, sweepAngle, numberOfTicks - 1, startAngle + 90)
            canvas.rotate(angle, centerXY.toFloat(), centerXY.toFloat())
            canvas.drawLine(
                centerXY.toFloat(),  //startX
                progressStrokeWidth + 30f,  //startY
                centerXY.toFloat(),  //endX
                progressStrokeWidth + 30f + (resources.displayMetrics.density * 4.0f + 0.5).toInt().toFloat(),  //endY
                tickPaint
            )
            canvas.restore()
        }

        textPaint.measureText("null")
    }

    fun setCurrentProgress(newProgress: Float) {
        // Negative values and NaN both fail this check and are ignored.
        if (!(newProgress >= 0f)) {
            return
        }
        progress = newProgress
        val previousSweep = animatedSweep

        // Values above the maximum are clamped, so the sweep never exceeds sweepAngle; for
        // example, with max 100 and scale 3.6, a value of 150 gives 100 * 3.6 = 360 degrees.
        val currentSweep: Float = if (newProgress > maxValue) {
            maxValue
        } else {
            newProgress
        }

        val sweep = currentSweep * progressScale

        // The animation starts from the sweep currently drawn, so a new value set mid-animation
        // continues from the partial arc.
        animator = ValueAnimator.ofFloat(previousSweep, sweep)
        animator?.apply {
            duration = animationDuration.toLong()
            setTarget(animatedSweep)
            addUpdateListener {
                // Each frame stores the animated value and invalidates, which triggers onDraw with
                // the new sweep.
                animatedSweep = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Tính toán kích thước của hình tròn dựa trên kích thước của View
        centerXY = measuredWidth / 2
        // Height plays no part, because the vertical centre reuses the horizontal one. For
        // example, width 200 with stroke 10 gives centre 100, radius 93 and bounds 6 to 194, so
        // the stroke reaches 199.
        radius = (centerXY - progressStrokeWidth / 2).toInt() - 2
        val padding = 1
        arcRect = RectF(
            (centerXY - radius - padding).toFloat(),
            (centerXY - radius - padding).toFloat(),
            (centerXY + radius + padding).toFloat(),
            (centerXY + radius + padding).toFloat()
        )
    }

    /**
     * Applies only to animations started after this call.
     */
    fun setAnimationDuration(duration: Int) {
        animationDuration = duration
    }

    companion object {
        private const val ZERO = 0
    }
}
