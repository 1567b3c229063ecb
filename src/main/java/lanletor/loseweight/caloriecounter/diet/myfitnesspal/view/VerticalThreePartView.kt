/*
 * Draws a vertical pill-shaped bar split into red, yellow and blue segments stacked from the
 * bottom, with a gap between neighbouring segments. onDraw turns the three values into ratios,
 * unless ratios were already supplied, and then calls drawSegment for each non-zero value in turn,
 * passing the height used so far. When all values are zero it draws one full-size bar in
 * emptyColor. Computed ratios stay in the ratio fields, so later draws reuse them until the caller
 * resets them to zero.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class VerticalThreePartView(
    context: Context, attrs: AttributeSet
) : View(context, attrs, 0) {
    private val gapSize: Float by lazy {
        context.resources.getDimension(R.dimen.dimen_2_chart)
    }

    private val blueColor: Int by lazy {
        context.getColor(R.color.chart_blue)
    }
    private val yellowColor: Int by lazy {
        context.getColor(R.color.chart_yellow)
    }
    private val redColor: Int by lazy {
        context.getColor(R.color.chart_red)
    }

    var blueValue = 0f
    var yellowValue = 0f
    var redValue = 0f
    var blueRatio = 0f
    var yellowRatio = 0f
    var redRatio = 0f

    /**
     * Default fill for an empty bar. The attribute at index 0 replaces it in init, with its own
     * fallback color.
     */
    var emptyColor = 0xFFF1F0EF.toInt()

    val paint = Paint()

    init {
        paint.isAntiAlias = true

        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalThreePartView)
        emptyColor = typeArray.getColor(0, 0x2628D8A1)
        typeArray.getBoolean(1, true)
    }

    /**
     * Draws one segment whose height is its share of totalHeight, with its bottom edge at height -
     * startY - spacing. It returns the height used from the bottom, including this segment and its
     * gap. It needs a positive ratio sum, because the segment ratio is divided by that sum.
     */
    fun drawSegment(
        totalHeight: Float,
        segmentRatio: Float,
        startY: Float,
        remainingSegments: Int,
        canvas: Canvas
    ): Float {
        val ratioSum = blueRatio + yellowRatio + redRatio
        val segmentValue = (segmentRatio / ratioSum) * totalHeight
        val spacing = if (startY > 0f) gapSize else 0f
        val availableHeight = height - startY - spacing
        val segmentSize = segmentValue.toInt()
        val top = availableHeight - segmentSize
        
        val rect = RectF(0f, top, width.toFloat(), availableHeight)
        val radius = width / 2f
        // The corner radii pairs run top-left, top-right, bottom-right, bottom-left. Zeroing the
        // top pair squares the edge under a segment still to come, and zeroing the bottom pair
        // squares the edge resting on a drawn one, so only the bar's outer ends stay round.
        val radii = floatArrayOf(
            radius, radius,
            radius, radius,
            radius, radius,
            radius, radius
        )
        if (remainingSegments > 0) {
            radii.fill(0f, 0, 4)
        }
        if (startY > 0) {
            radii.fill(0f, 4, 8)
        }
        
        val path = Path().apply {
            addRoundRect(rect, radii, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
        
        return segmentSize + spacing + startY
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        
        val currentBlueValue = blueValue
        val currentYellowValue = yellowValue
        val currentRedValue = redValue

        val totalValue = currentBlueValue + currentYellowValue + currentRedValue
        // Empty bar: a single rounded rect covering the whole view in emptyColor.
        if (totalValue <= 0f) {
            paint.apply {
                style = Paint.Style.FILL
            }
            paint.color = emptyColor
            canvas.drawRoundRect(RectF(0F, 0f, width.toFloat(), height.toFloat()), width / 2f, width / 2f, paint)
            return
        }
        
        var remainingSegments = 0
        if (currentBlueValue > 0) remainingSegments++
        if (currentYellowValue > 0) remainingSegments++
        if (currentRedValue > 0) remainingSegments++
        
        val gaps = (remainingSegments - 1) * gapSize
        // availableHeight excludes only the gaps between present segments: two gaps when there are
        // three segments, and none when there is one.
        val availableHeight = height - gaps

        // Ratios are computed only when none were set, and the values are treated as parts of 100.
        // Example with a 20 px width and an available height of 200: radius 10 gives scaledRadius
        // 5. For blue 3, yellow 47 and red 50, blue is raised to ratio 5, leaving ratio 95 for a
        // remaining value of 97. Red then gets 50*95/97 ≈ 48.97 and yellow 47*95/97 ≈ 46.03, for a
        // total of 100.
        if (!(blueRatio + yellowRatio + redRatio > 0f)) {
            val ratioTotal = 100F
            val radius = width / 2f
            // Segments shorter than the corner radius are enlarged so their rounded ends stay visible
            val scaledRadius = (radius * ratioTotal) / availableHeight

            var availableRatio = ratioTotal
            var remainingValue = if (currentBlueValue > 0f && currentBlueValue < scaledRadius) {
                blueRatio = scaledRadius
                availableRatio = ratioTotal - scaledRadius
                ratioTotal - currentBlueValue
            } else {
                ratioTotal
            }

            if (currentRedValue > 0f && currentRedValue < scaledRadius) {
                availableRatio -= scaledRadius
                remainingValue -= currentRedValue
                redRatio = scaledRadius
            }

            // A small yellow value is enlarged only when exactly two segments are present. With
            // three segments, yellow keeps its proportional share.
            if (remainingSegments == 2) {
                if (currentYellowValue > 0f && currentYellowValue < scaledRadius) {
                    availableRatio -= scaledRadius
                    remainingValue -= currentYellowValue
                    yellowRatio = scaledRadius
                }
            }

            if (currentBlueValue > 0f && blueRatio <= 0f) {
                blueRatio = currentBlueValue * availableRatio / remainingValue
            }

            if (currentRedValue > 0f && redRatio <= 0f) {
                redRatio = currentRedValue * availableRatio / remainingValue
            }

            // Reads the field rather than a local copy; both hold the same value at this point.
            val newYellowValue = yellowValue
            if (newYellowValue > 0f && yellowRatio <= 0f) {
                yellowRatio = newYellowValue * availableRatio / remainingValue
            }
        }

        var startY = 0f

        // Red is drawn first, at the bottom. Each decrement leaves the number of segments still to
        // be drawn above, so with all three present red gets 2, yellow 1 and blue 0.
        if (redValue > 0f) {
            paint.color = redColor
            remainingSegments--
            startY = drawSegment(availableHeight, redRatio, startY, remainingSegments, canvas)
        }

        if (yellowValue > 0f) {
            paint.color = yellowColor
            remainingSegments--
            startY = drawSegment(availableHeight, yellowRatio, startY, remainingSegments, canvas)
        }

        if (blueValue > 0f) {
            paint.color = blueColor
            // Blue passes remainingSegments - 1 without storing it. When blue is the only segment
            // this is 0 and startY is 0, so both ends are rounded into a full pill.
            drawSegment(availableHeight, blueRatio, startY, remainingSegments - 1, canvas)
        }
    }
}
