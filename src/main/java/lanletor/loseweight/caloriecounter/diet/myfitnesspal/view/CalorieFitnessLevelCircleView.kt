/*
 * Draws a radar-like chart: an outer ring, four dashed inner rings, dashed diagonal spokes and a
 * filled quadrilateral whose corners sit on the four diagonals. init reads colours and widths from
 * XML attributes once and builds four Paint objects. onMeasure sets the centre and radius from the
 * width and then calls updatePoints. updatePoints places the corners from bmiCategory, bmi,
 * activityLevel and scale as fractions of centerCoord, and onDraw only reads those points. After
 * changing the inputs, run updatePoints (or a new measure) and redraw, or the shape will not move.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import nutrition.ActivityLevel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import nutrition.BmiCategory
import strings.StringDecoder

class CalorieFitnessLevelCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    /**
     * Half the measured width, in pixels, used as both the x and the y of the centre, so a view
     * shorter than it is wide clips the bottom of the rings.
     */
    private var centerCoord: Int = 0
    private var ringRadius: Int = 0  // calculated from center and line width
    /**
     * This is 45 degrees, so sin and cos are both about 0.7071 and every corner lies on one of the
     * four diagonals through the centre.
     */
    private val baseAngle: Double =
        Math.PI / 4
            /**
             * These are view pixels. pointStart and pointBottom keep their last value, (0,0) at
             * first, while bmiCategory or activityLevel is null.
             */
            private val pointStart = PointF()
    private val pointLeft = PointF()
    private val pointRight = PointF()
    private val pointBottom = PointF()

    /**
     * Rebuilt on every onDraw.
     */
    val indicatorPath = Path()
    var bmiCategory: BmiCategory? = null
    var activityLevel: ActivityLevel? = null
    var bmi: Float = 0f

    /**
     * pointLeft sits (scale + 1.5) / 5 of centerCoord from the centre. The default 3 gives 0.9,
     * and any value above 3.5 puts it past centerCoord.
     */
    var scale: Float = 3f
            private lateinit var circlePaint: Paint
    private lateinit var tickPaint: Paint
    private lateinit var shadowPaint: Paint
    private var primaryColor = Color.RED
    private lateinit var linePaint: Paint
    private var strokeWidth = 2f
    private var secondaryColor = Color.RED
    private var shadowColor = Color.RED

    init {
        val defaultDimension = resources.getDimension(R.dimen.dp_2)
        val lineDashSize = resources.getDimension(R.dimen.dp_3)
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalorieFitnessLevelCircleView)

        // These indices are positions in the R.styleable.CalorieFitnessLevelCircleView array, so
        // reordering that declaration changes which attribute feeds each field. A missing
        // attribute falls back to the dp_2 width or to red.
        strokeWidth = a.getDimension(5, defaultDimension)
        val circleColor = a.getColor(4, Color.RED)
        val tickStrokeWidth = a.getDimension(3, defaultDimension)
        primaryColor = a.getColor(2, Color.RED)
        secondaryColor = a.getColor(1, Color.RED)
        val shadowStrokeWidth = a.getDimension(7, defaultDimension)
        shadowColor = a.getColor(6, Color.RED)
        // A TypedArray must be recycled once it is read and must not be used afterwards.
        a.recycle()


        circlePaint = Paint()
        circlePaint.color = circleColor
        circlePaint.strokeWidth = strokeWidth
        circlePaint.style = Paint.Style.STROKE
        circlePaint.isAntiAlias = true

        tickPaint = Paint()
        tickPaint.color = primaryColor
        tickPaint.strokeWidth = tickStrokeWidth
        tickPaint.style = Paint.Style.STROKE
        tickPaint.isAntiAlias = true
        // Dashes and gaps are both dp_3 long.
        tickPaint.pathEffect = DashPathEffect(floatArrayOf(lineDashSize, lineDashSize), 0f)

        shadowPaint = Paint()
        shadowPaint.color = shadowColor
        shadowPaint.strokeWidth = shadowStrokeWidth
        shadowPaint.style = Paint.Style.STROKE
        shadowPaint.isAntiAlias = true
        // The shadow has a blur radius of 20 px and is offset one pixel right and one down. Its
        // colour comes from a decoded string.
        shadowPaint.setShadowLayer(20f, 1f, 1f, Color.parseColor(StringDecoder.decode("", "")))
               linePaint = Paint()
        linePaint.color = primaryColor
        linePaint.strokeWidth = tickStrokeWidth
        linePaint.style = Paint.Style.STROKE
        linePaint.isAntiAlias = true
        linePaint.pathEffect = DashPathEffect(floatArrayOf(lineDashSize, lineDashSize), 0f)
    }


    // Computes the corners of the indicator shape from the BMI category, the BMI value and the activity level
    fun updatePoints() {

        bmiCategory?.let { categogry ->
            val sqts = Math.sqrt(2.0)
            // pointStart lies on the upper-left diagonal, k/10 of centerCoord out, where k is 3,
            // 4, 6 or 9 and rises with the category. For example, centerCoord 100 with BMI_OBESE
            // gives x = y = 100 - 100 * 0.7071 * 0.9 ≈ 36.4.
            when (categogry) {
                BmiCategory.BMI_UNDERWEIGHT -> {
                    pointStart.x =
                        (centerCoord - centerCoord * Math.sin(baseAngle) * 3 / 10).toFloat()
                    pointStart.y =
                        (centerCoord - centerCoord * Math.sin(baseAngle) * 3 / 10).toFloat()
                }
                BmiCategory.BMI_NORMAL -> {
                    pointStart.x =
                        (centerCoord - centerCoord * Math.sin(baseAngle) * 4 / 10).toFloat()
                    pointStart.y =
                        (centerCoord - centerCoord * Math.sin(baseAngle) * 4 / 10).toFloat()
                }
                BmiCategory.BMI_OVERWEIGHT -> {
                    pointStart.x =
                        (centerCoord - centerCoord * Math.sin(baseAngle) * 6 / 10).toFloat()
                    pointStart.y =
                        (centerCoord - centerCoord * Math.sin(baseAngle) * 6 / 10).toFloat()
                }
                BmiCategory.BMI_OBESE -> {
                    pointStart.x =
                        (centerCoord - centerCoord * Math.sin(baseAngle) * 9 / 10).toFloat()
                    pointStart.y =
                        (centerCoord - centerCoord * Math.sin(baseAngle) * 9 / 10).toFloat()
                }
            }
        }
        val BMI = bmi
        // Peaks at 8 for BMI from 18.5 up to 25 and falls toward both ends. BMI 40 and above gives
        // 2, and so does NaN, because every comparison fails.
        val weightFactor =
            when {
                BMI < 15f -> 3
                BMI < 16f -> 4
                BMI < 18.5f -> 5
                BMI < 25f -> 8
                BMI < 30f -> 6
                BMI < 35f -> 5
                BMI < 40f -> 4
                else -> 2
            }

        // pointRight lies on the lower-right diagonal, weightFactor/10 of centerCoord out. BMI 22
        // with centerCoord 100 gives x = y ≈ 156.6.
        pointRight.x = (centerCoord + centerCoord * Math.cos(baseAngle) * weightFactor / 10).toFloat()
        pointRight.y = (centerCoord + centerCoord * Math.sin(baseAngle) * weightFactor / 10).toFloat()
        // pointLeft lies on the lower-left diagonal. With scale 3 and centerCoord 100 it lands at
        // about (36.4, 163.6).
        pointLeft.x = (centerCoord - (scale + 1.5f) * centerCoord * Math.cos(baseAngle) / 5).toFloat()
        pointLeft.y = (centerCoord + (scale + 1.5f) * centerCoord * Math.sin(baseAngle) / 5).toFloat()

        // pointBottom lies on the upper-right diagonal, 0.5 of centerCoord out for VERY_ACTIVE and
        // 0.6 for every other level. For example, 5 / (sqrt 2 * 10) ≈ 0.354 on each axis gives 0.5
        // along the diagonal.
        activityLevel?.let {
            when (it) {
                ActivityLevel.VERY_ACTIVE -> {
                    pointBottom.y =
                        (centerCoord - 5 * centerCoord / (Math.sqrt(2.0).toFloat() * 10f)).toFloat()
                    pointBottom.x =
                        (centerCoord + 5 * centerCoord / (Math.sqrt(2.0).toFloat() * 10f)).toFloat()
                }
                else -> {
                    pointBottom.y =
                        (centerCoord - 6 * centerCoord / (Math.sqrt(2.0).toFloat() * 10f)).toFloat()
                    pointBottom.x =
                        (centerCoord + 6 * centerCoord / (Math.sqrt(2.0).toFloat() * 10f)).toFloat()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = centerCoord.toFloat()
        val centerY = centerCoord.toFloat()
        // Draws the outer ring, then four dashed rings at 4/5 down to 1/5 of the radius in
        // alternating colours. tickPaint's colour is changed in place and ends on primary.
        canvas.drawCircle(centerX, centerY, ringRadius.toFloat(), circlePaint)
        tickPaint.color = secondaryColor
        canvas.drawCircle(centerX, centerY, 4 * ringRadius / 5f, tickPaint)
        tickPaint.color = primaryColor
        canvas.drawCircle(centerX, centerY, 3 * ringRadius / 5f, tickPaint)
        tickPaint.color = secondaryColor
        canvas.drawCircle(centerX, centerY, 2 * ringRadius / 5f, tickPaint)
        tickPaint.color = primaryColor
        canvas.drawCircle(centerX, centerY, 1 * ringRadius / 5f, tickPaint)



        // Starting at 45 degrees puts the spokes on the same diagonals as the corners. restore
        // undoes the rotations, so the indicator below is drawn unrotated.
        canvas.save()
        canvas.rotate(45f, centerX, centerY)
        canvas.drawLine(centerX, centerY, centerX, centerY - ringRadius, linePaint)
        canvas.rotate(90f, centerX, centerY)
        canvas.drawLine(centerX, centerY, centerX, centerY - ringRadius, linePaint)
        canvas.rotate(90f, centerX, centerY)
        canvas.drawLine(centerX, centerY, centerX, centerY - ringRadius, linePaint)
        canvas.rotate(90f, centerX, centerY)
        canvas.drawLine(centerX, centerY, centerX, centerY - ringRadius, linePaint)

        canvas.rotate(90f, centerX, centerY)
        canvas.drawLine(centerX, centerY, centerX, centerY - ringRadius, linePaint)
        canvas.restore()


        // Indicator shape through the four computed points
        indicatorPath.reset()
        indicatorPath.moveTo(pointStart.x, pointStart.y)
        indicatorPath.lineTo(pointBottom.x, pointBottom.y)
        indicatorPath.lineTo(pointRight.x, pointRight.y)
        indicatorPath.lineTo(pointLeft.x, pointLeft.y)
        indicatorPath.lineTo(pointStart.x, pointStart.y)
        indicatorPath.fillType = Path.FillType.EVEN_ODD

        indicatorPath.close()


        // shadowPaint is used twice: first as a stroke in shadowColor with the shadow layer, then
        // as a fill in a decoded colour. Style and colour are reset here on every frame because
        // the fill pass leaves them changed.
        shadowPaint.style = Paint.Style.STROKE
        shadowPaint.color = shadowColor
        canvas.drawPath(indicatorPath, shadowPaint)

        shadowPaint.style = Paint.Style.FILL
        shadowPaint.color = Color.parseColor(StringDecoder.decode("", ""))
        canvas.drawPath(indicatorPath, shadowPaint)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Only the width is read. For example, width 200 with strokeWidth 4 gives centerCoord 100
        // and ringRadius (100 - 2) - 2 = 96, which keeps the outer stroke inside the bounds.
        centerCoord = (measuredWidth / 2)
        ringRadius = (centerCoord - strokeWidth / 2).toInt() - 2
        // Recomputes the corners for the new size before the next draw.
        updatePoints()
    }
}
