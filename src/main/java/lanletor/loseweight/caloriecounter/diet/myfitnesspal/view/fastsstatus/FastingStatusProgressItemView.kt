/*
 * Shows a Lottie icon inside a circular progress ring drawn on the view's own canvas. The styled
 * type attribute, read once in init, fixes the ring thickness, the padding that keeps the inflated
 * icon inside the ring, and the background and colors. setData converts elapsed milliseconds into
 * an hour bucket of FastingStatus, picks the ring and background colors for that bucket, and
 * computes how far through the bucket the time is. dispatchDraw then sweeps that share of a circle
 * clockwise from the top before drawing the children over it. Redraws are requested only when the
 * bucket changes or the percent moves by more than 0.1.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.fastsstatus

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

import app.model.ui.FastingStatus

import app.lazy.LazyUtils

open class FastingStatusProgressItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs, 0) {

    /**
     * These colors live in the companion, so every instance shares them: a type 0 or type 2 view
     * overwrites them during its init for all views of this class in the process.
     */
    companion object {
        private var defaultProgressColor = 0xffe9bcac.toInt() // 进度默认颜色
        private var finishedProgressColor = 0x4d28d8a1 // 完成进度颜色
    }

    private var drawnStatus: FastingStatus? = null // 已经画过的状态，状态改变后重新绘制
    private var drawnPercent = 0f // 已经画完的百分比
    /**
     * Holds 0, 1 or 2 from the styled attribute; any attribute value other than 0 or 1 becomes 2.
     */
    private var type = 0
    private val progressPaint = Paint() // 进度paint
    private var customProgressColor: Int? = null // 进度绘制颜色（覆盖默认进度颜色）

    private lateinit var lottieView: LottieAnimationView
    private lateinit var parentView: View
    private var progressWidth = 0f

    init {
        progressPaint.isAntiAlias = true

        val ta = context.obtainStyledAttributes(attrs, R.styleable.FastingStatusProgressItemView)
        for (i in 0 until ta.indexCount) {
            when (ta.getIndex(i)) {
                // Only the attribute at index 0 of the styleable is read.
                0 -> {
                    when (ta.getInteger(i, 0)) {
                        0 -> type = 0
                        1 -> type = 1
                        else -> type = 2
                    }
                }
            }
        }
        ta.recycle()

        // The layout is attached to this view, so the icon container becomes a child drawn by
        // super.dispatchDraw inside the padding.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_view_fasting_status_progress_item, this, true)
        lottieView = view.findViewById(R.id.lottie_view)
        parentView = view.findViewById(R.id.parent_fl)

        // Type 0 gets the thicker ring and no background drawable here; types 1 and 2 use the
        // thinner ring and differ in background and ring color.
        if (type == 0) {
            progressWidth = view.context.resources.getDimension(R.dimen.dp_3)
            defaultProgressColor = 0xffff9c6f.toInt()
            finishedProgressColor = defaultProgressColor
        } else {
            progressWidth = view.context.resources.getDimension(R.dimen.dp_2)
            if (type == 1) {
                parentView.setBackgroundResource(R.drawable.shape_oval_status_icon_bg_light)
            } else {
                parentView.setBackgroundResource(R.drawable.shape_oval_status_icon_small_bg_light)
                defaultProgressColor = 0xffe4b58e.toInt()
                finishedProgressColor = defaultProgressColor
            }
        }

        val pl = progressWidth.toInt()
        // Padding equal to the stroke width keeps the children clear of the ring.
        setPadding(pl, pl, pl, pl)
    }

    override fun dispatchDraw(canvas: Canvas) {
        progressPaint.strokeCap = Paint.Cap.ROUND
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressWidth
        // A custom color wins. Otherwise the finished color needs more than 99.99 percent and a
        // status other than 72 plus. setData always sets the custom color, so the two defaults
        // matter only before the first setData call.
        progressPaint.color = customProgressColor ?: if (drawnPercent > 99.99 && drawnStatus != FastingStatus.HOURS_72_PLUS) {
            finishedProgressColor
        } else {
            defaultProgressColor
        }

        // Converts percent to degrees: 25 percent sweeps 90 degrees, starting at 270 degrees (the
        // top) and running clockwise.
        val sweep = drawnPercent / 100 * 360f
        val pl = progressWidth / 2
        // The rect is inset by half the stroke, so the stroke, which is centered on the rect,
        // stays inside the view bounds.
        canvas.drawArc(RectF(pl, pl, width - progressWidth / 2, height - progressWidth / 2), 270f, sweep, false, progressPaint)
        // Children draw after the arc, so the icon sits on top of the ring.
        super.dispatchDraw(canvas)
    }

    fun setData(opT: Long) {
        // opT is elapsed milliseconds; integer division truncates to whole hours, so 9,000,000 ms
        // (2.5 h) gives 2 and the 2–5 bucket. A negative input gives a negative count and falls
        // into the first bucket.
        val duation: Int = (opT / 3600 / 1000).toInt()
        val fastingStatus: FastingStatus = when {
            duation < 2 -> FastingStatus.HOURS_0_2
            duation < 5 -> FastingStatus.HOURS_2_5
            duation < 8 -> FastingStatus.HOURS_5_8
            duation < 10 -> FastingStatus.HOURS_8_10
            duation < 12 -> FastingStatus.HOURS_10_12
            duation < 18 -> FastingStatus.HOURS_12_18
            duation < 24 -> FastingStatus.HOURS_18_24
            duation < 48 -> FastingStatus.HOURS_24_48
            duation < 56 -> FastingStatus.HOURS_48_56
            duation < 72 -> FastingStatus.HOURS_56_72
            else -> FastingStatus.HOURS_72_PLUS
        }
        val targetColor = when (fastingStatus) {
            FastingStatus.HOURS_0_2 -> 0xfff0a836.toInt()
            FastingStatus.HOURS_2_5 -> 0xfff0a836.toInt()
            FastingStatus.HOURS_5_8 -> 0xfff0a836.toInt()
            FastingStatus.HOURS_8_10 -> 0xfff74866.toInt()
            FastingStatus.HOURS_10_12 -> 0xffff9500.toInt()
            FastingStatus.HOURS_12_18 -> 0xfff46600.toInt()
            FastingStatus.HOURS_18_24 -> 0xffff9500.toInt()
            FastingStatus.HOURS_24_48 -> 0xff5eadda.toInt()
            FastingStatus.HOURS_48_56 -> 0xff98ba43.toInt()
            FastingStatus.HOURS_56_72 -> 0xffeb7520.toInt()
            FastingStatus.HOURS_72_PLUS -> 0xfff0a836.toInt()
        }
        customProgressColor = targetColor

        val min: Long
        val max: Long

        // Sets the bucket bounds in hours, which the percent calculation below uses.
        when (fastingStatus) {
            FastingStatus.HOURS_0_2 -> {
                min = 0
                max = 2
            }
            FastingStatus.HOURS_2_5 -> {
                min = 2
                max = 5
            }
            FastingStatus.HOURS_5_8 -> {
                min = 5
                max = 8
            }
            FastingStatus.HOURS_8_10 -> {
                min = 8
                max = 10
            }
            FastingStatus.HOURS_10_12 -> {
                min = 10
                max = 12
            }
            FastingStatus.HOURS_12_18 -> {
                min = 12
                max = 18
            }
            FastingStatus.HOURS_18_24 -> {
                min = 18
                max = 24
            }
            FastingStatus.HOURS_24_48 -> {
                min = 24
                max = 48
            }
            FastingStatus.HOURS_48_56 -> {
                min = 48
                max = 56
            }
            FastingStatus.HOURS_56_72 -> {
                min = 56
                max = 72
            }
            FastingStatus.HOURS_72_PLUS -> {
                min = 72
                max = Int.MAX_VALUE.toLong()
            }
        }

        // Computes the position inside the bucket: at 2.5 h in the 2–5 bucket, (9,000,000 −
        // 7,200,000) × 100 / 10,800,000 ≈ 16.7.
        var percent = if (opT <= min * 3600000L) {
            0f
        } else if (opT >= max * 3600000L) {
            100f
        } else {
            (opT - min * 3600000L) * 100f / (max * 3600000L - min * 3600000L)
        }
        // The open-ended last bucket shows a full ring as soon as the time passes 72 h; exactly 72
        // h still gives 0.
        if (fastingStatus == FastingStatus.HOURS_72_PLUS && opT > min * 3600000L) {
            percent = 100f
        }

        // Any positive progress below 0.1 is raised to 0.1, so a tiny sweep still shows.
        if (percent > 0 && percent < 0.1f) {
            percent = 0.1f
        }

        var shouldInvalidate = false

        // This work runs only on a bucket change: the background oval is recolored for types 0 and
        // 2, type 1 keeps the drawable from init, and the animation restarts looping.
        if (fastingStatus != drawnStatus) {
            drawnStatus = fastingStatus

            if (type == 0 || type == 2) {
                parentView.background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(when (fastingStatus) {
                        FastingStatus.HOURS_0_2 -> 0xfff9edd7.toInt()
                        FastingStatus.HOURS_2_5 -> 0xfff9edd7.toInt()
                        FastingStatus.HOURS_5_8 -> 0xfff9edd7.toInt()
                        FastingStatus.HOURS_8_10 -> 0xffffede9.toInt()
                        FastingStatus.HOURS_10_12 -> 0xfff9edd7.toInt()
                        FastingStatus.HOURS_12_18 -> 0xfff9edd7.toInt()
                        FastingStatus.HOURS_18_24 -> 0xfff9edd7.toInt()
                        FastingStatus.HOURS_24_48 -> 0xfff2fcff.toInt()
                        FastingStatus.HOURS_48_56 -> 0xfff2fff3.toInt()
                        FastingStatus.HOURS_56_72 -> 0xfff9edd7.toInt()
                        FastingStatus.HOURS_72_PLUS -> 0xfff9edd7.toInt()
                    })
                }
            }

            lottieView.repeatCount = LottieDrawable.INFINITE
            lottieView.playAnimation()

            shouldInvalidate = true
        }

        val per = percent
        // Changes of 0.1 or less are ignored, which avoids redraws for tiny steps.
        if (Math.abs(drawnPercent - per) > 0.1) {
            drawnPercent = per
            shouldInvalidate = true
        }

        // At most one invalidate per call covers both kinds of change.
        if (shouldInvalidate) {
            invalidate()
        }
    }

    /**
     * Overrides the ring color until the next setData, which replaces it with the bucket color.
     * Passing the current color again does nothing, and postInvalidate lets this be called off the
     * main thread.
     */
    fun setProgressColor(progressColor: Int) {
        if (customProgressColor?.let { progressColor == it } == true) {
            return
        }
        customProgressColor = progressColor
        postInvalidate()
    }

}
