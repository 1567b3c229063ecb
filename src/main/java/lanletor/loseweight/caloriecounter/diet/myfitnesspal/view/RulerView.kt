/*
 * A ruler-style picker view that draws evenly spaced ticks along one axis, labels every major
 * tick, and reports the value under the view's center as the selected value. Attributes or
 * setRange supply the value range, and updateOffsets turns them into a tick count and pixel
 * offsets. Drags and flings feed a pixel delta into applyScrollDelta, which moves currOffset and
 * recomputes selectedValue. snapToValue then moves currOffset onto the nearest tick. onDraw places
 * every tick relative to currOffset, and listeners receive changes through a runnable posted to
 * the view.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Paint.Align
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.GradientDrawable.Orientation
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import kotlin.properties.Delegates
import app.stepcounter.utils.MathUtils
import app.chart.ui.RulerScrollRunnable
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

@Suppress("unused")
class RulerView : View {
    /**
     * Reading any of these three delegates before it is first assigned throws
     * IllegalStateException, so the constructor assigns them before roundBounds and updateOffsets
     * read them.
     */
    private val horizontalProperty = Delegates.notNull<Boolean>()
    private val perValueProperty = Delegates.notNull<Float>()
    private val startOffsetProperty = Delegates.notNull<Int>()

    private var isHorizontal: Boolean by horizontalProperty
    /**
     * Holds the value of one major unit (the per-scale value times scalesPerUnit), so perValue /
     * scalesPerUnit is the value of one tick.
     */
    private var perValue: Float by perValueProperty
    /**
     * Shifts which tick indexes count as major, so major ticks can land on whole multiples of a
     * unit even when minValue is not one.
     */
    var startOffset: Int by startOffsetProperty

    private var tickCount: Int = 0
    /**
     * Scroll position in pixels from the minValue tick; the tick at this offset is drawn at the
     * view's center.
     */
    private var currOffset: Float = 0.0f
    /**
     * Pixel limits for currOffset, taken from the selectable (optional) range rather than the full
     * minValue..maxValue range.
     */
    var maxOptionalOffset: Float = 0.0f
        private set
    var minOptionalOffset: Float = 0.0f
        private set
    /**
     * Last coordinate seen on the scroll axis, from touch events or from the scroller during a
     * fling; deltas are measured against it.
     */
    private var lastPosition: Int = 0
    private var scrollDelta: Int = 0
    private var valueChangeListener: ValueChangeListener? = null
    private var scaleValueFormatter: ScaleValueFormatter? = null
    var selectedValue: Float = 100.0f
        private set
    var maxValue: Float = 200.0f
        private set
    private var maxOptionalValue: Float = 200.0f
    private var minOptionalValue: Float = 0.0f
    /**
     * A negative value turns off the target marker; the constructor sets it to -1.
     */
    var targetValue: Float = 0.0f
    /**
     * A property initializer stores into the backing field without running this setter, so the
     * constructor builds the first gradient itself. Later assignments rebuild it with an
     * orientation that matches the ruler axis.
     */
    var shadowColors: IntArray? = intArrayOf(Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")), Color.parseColor(StringDecoder.decode("", "")))
        set(colors) {
            field = colors
            this.shadowDrawable = if (this.shadowColors != null) GradientDrawable(if (this.isHorizontal) Orientation.LEFT_RIGHT else Orientation.TOP_BOTTOM, this.shadowColors) else null
        }
    var highlightColor: Int = Color.parseColor(StringDecoder.decode("", ""))
        set(color) {
            field = color
            this.highlightPaint.color = color
            invalidate()
        }

    var targetLineColor: Int = 0

    private var scalesPerUnit: Int = 0

    var lineSpace: Float = 0.0f

    private var lineStrokeWidth: Float = 0.0f
    private var shortTickLength: Float = 0.0f
    private var mediumTickLength: Float = 0.0f
    private var longTickLength: Float = 0.0f
    private var normalTickColor: Int = 0
    private var majorTickColor: Int = 0
    private var textOffset: Float = 0.0f
    private val scroller: Scroller
    private val velocityTracker: VelocityTracker
    private val textPaint: Paint
    private val tickPaint: Paint
    private val highlightPaint: Paint
    private var fadeEnabled: Boolean = false
    private var leftAligned: Boolean = false
    private var orientation: Int = 0
    private var cornerRadius: Float = 0.0f

    var minValue: Float = 0.0f
        private set

    private var minFlingVelocity: Int = 0
    private var textBaseline: Float = 0.0f
    private var shadowDrawable: GradientDrawable? = null
    /**
     * Returns the custom formatter if one is set, otherwise a new IntegerValueFormatter on every
     * access.
     */
    private val formatter: ScaleValueFormatter
        get() {
            if (this.scaleValueFormatter != null) {
                return this.scaleValueFormatter!!
            }

            return IntegerValueFormatter()
        }

    val currPointOffset: Float
        get() = this.currOffset


    interface ScaleValueFormatter {
        fun format(value: Float): String
    }

    /**
     * Truncates toward zero, so 2.7 becomes "2" and -2.7 becomes "-2".
     */
    inner class IntegerValueFormatter : ScaleValueFormatter {
        override fun format(value: Float): String {
            return value.toInt().toString()
        }
    }

    interface ValueChangeListener {
        fun onValueChanged(value: Float, rangeChanged: Boolean)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        this.targetValue = -1.0f
        this.minOptionalValue = this.minValue
        this.targetLineColor = Color.parseColor(StringDecoder.decode("", ""))
        // These defaults are mostly overwritten below by attribute values; only the fallbacks
        // passed to the getters take effect.
        this.scalesPerUnit = 10
        this.lineSpace = 18.0f
        this.lineStrokeWidth = 6.0f
        this.shortTickLength = 48.0f
        this.mediumTickLength = 60.0f
        this.longTickLength = 90.0f
        this.normalTickColor = -7829368
        this.majorTickColor = -7829368
        this.textOffset = 30.0f
        val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RulerView)
        this.fadeEnabled = obtainStyledAttributes.getBoolean(0, this.fadeEnabled)
        this.leftAligned = obtainStyledAttributes.getBoolean(1, this.leftAligned)
        this.orientation = obtainStyledAttributes.getInteger(12, this.orientation)
        this.isHorizontal = this.orientation == 0
        this.cornerRadius = obtainStyledAttributes.getDimension(3, this.cornerRadius)
        this.lineStrokeWidth = obtainStyledAttributes.getDimension(6, 6.0f)
        // The spacing between tick centers is the attribute gap plus the stroke width, for example
        // 18 + 6 = 24 pixels.
        this.lineSpace = obtainStyledAttributes.getDimension(5, this.lineSpace) + this.lineStrokeWidth
        this.longTickLength = obtainStyledAttributes.getDimension(8, 90.0f)
        this.mediumTickLength = obtainStyledAttributes.getDimension(10, 60.0f)
        this.shortTickLength = obtainStyledAttributes.getDimension(4, 48.0f)
        this.normalTickColor = obtainStyledAttributes.getColor(2, -7829368)
        this.majorTickColor = obtainStyledAttributes.getColor(7, -7829368)
        val dimension = obtainStyledAttributes.getDimension(18, 30.0f)
        val color = obtainStyledAttributes.getColor(16, -16777216)
        this.textOffset = obtainStyledAttributes.getDimension(17, 30.0f)
        this.selectedValue = obtainStyledAttributes.getFloat(15, this.selectedValue)
        this.minValue = obtainStyledAttributes.getFloat(11, this.minValue)
        this.maxValue = obtainStyledAttributes.getFloat(9, this.maxValue)
        this.minOptionalValue = this.minValue
        this.maxOptionalValue = this.maxValue
        this.scalesPerUnit = obtainStyledAttributes.getInt(14, this.scalesPerUnit)
        // Stores value per major unit: a per-scale value of 1 with 10 scales per unit gives
        // perValue 10.
        this.perValue = obtainStyledAttributes.getFloat(13, 1.0f) * this.scalesPerUnit
        this.minFlingVelocity = ViewConfiguration.get(getContext()).scaledMinimumFlingVelocity
        obtainStyledAttributes.recycle()
        // Bounds are rounded before updateOffsets, so the pixel limits use the rounded range.
        this.roundBounds()
        this.updateOffsets()
        this.scroller = Scroller(context)
        this.velocityTracker = VelocityTracker.obtain()
        this.textPaint = Paint(1)
        this.tickPaint = Paint(1)
        this.highlightPaint = Paint(1)
        this.textPaint.textSize = dimension
        this.textPaint.color = color
        this.tickPaint.strokeWidth = this.lineStrokeWidth
        this.highlightPaint.color = this.highlightColor
        // Vertical labels are aligned to the side away from the ticks, so they extend outward from
        // the tick ends.
        this.textPaint.textAlign = if (this.isHorizontal) Align.CENTER else if (this.leftAligned) Align.LEFT else Align.RIGHT
        val fontMetrics = this.textPaint.fontMetrics
        // Distance from the text's vertical center to its baseline: top -40 and bottom 10 give 25
        // - 10 = 15, and adding it to a y centers a label on that y.
        this.textBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        // Built here because the shadowColors initializer skipped its setter and isHorizontal was
        // only known just above.
        this.shadowDrawable = if (this.shadowColors != null) GradientDrawable(if (this.isHorizontal) Orientation.LEFT_RIGHT else Orientation.TOP_BOTTOM, this.shadowColors) else null
    }

    fun updateOffsets() {
        // (max - min) * scalesPerUnit / perValue is the number of tick steps, and one more tick
        // covers both ends: 0..200 with perValue 10 and 10 scales gives 201 ticks.
        this.tickCount = (((this.maxValue * this.scalesPerUnit.toFloat() - this.minValue * this.scalesPerUnit.toFloat()) / this.perValue).toInt()) + 1
        this.minOptionalOffset = ((this.minOptionalValue - this.minValue) / this.perValue) * this.lineSpace * this.scalesPerUnit.toFloat()
        this.maxOptionalOffset = ((this.maxOptionalValue - this.minValue) / this.perValue) * this.lineSpace * this.scalesPerUnit.toFloat()
        // Example: minValue 5 and perValue 10 give 50 % 100 = 50, reduced to 5 below, so index 5
        // (value 10) becomes the first major tick.
        this.startOffset = ((this.minValue * 10.0f) % (this.perValue * 10.0f)).toInt()
        if (this.startOffset >= this.scalesPerUnit) {
            this.startOffset /= this.scalesPerUnit
        }
        // Ticks from minValue times lineSpace: (100 - 0) / 10 * 24 * 10 = 2400 pixels for value
        // 100.
        this.currOffset = ((this.selectedValue - this.minValue) / this.perValue) * this.lineSpace * this.scalesPerUnit.toFloat()
    }

    /**
     * Applies one step of a drag or fling. currOffset is left unrounded so ticks move smoothly,
     * while selectedValue jumps tick by tick. Hitting either optional limit clamps the offset and
     * force-finishes the scroller, which ends a running fling.
     */
    fun applyScrollDelta() {
        this.currOffset += scrollDelta.toFloat()
        if (this.currOffset >= this.maxOptionalOffset) {
            this.currOffset = this.maxOptionalOffset
            this.scrollDelta = 0
            this.scroller.forceFinished(true)
        } else if (this.currOffset <= this.minOptionalOffset) {
            this.currOffset = this.minOptionalOffset
            this.scrollDelta = 0
            this.scroller.forceFinished(true)
        }
        // Converts pixels to a tick index, then to a value: offset 2448 with lineSpace 24 gives
        // tick 102, and 102 * 10 / 10 = 102.
        this.selectedValue = this.minValue + (MathUtils.round(this.currOffset / this.lineSpace) * this.perValue) / this.scalesPerUnit.toFloat()
        this.notifyValueChanged(false)
        this.postInvalidate()
    }

    /**
     * Finishes a gesture or fling by applying the last delta, clamping to the optional range, and
     * moving currOffset exactly onto the selected tick.
     */
    fun snapToValue() {
        this.currOffset += this.scrollDelta.toFloat()
        if (this.currOffset <= this.minOptionalOffset) {
            this.currOffset = this.minOptionalOffset
        } else if (this.currOffset >= this.maxOptionalOffset) {
            this.currOffset = this.maxOptionalOffset
        }
        this.scrollDelta = 0
        // Resetting to 0 matches the fling's start coordinate of 0, so the first computeScroll
        // delta after ACTION_UP is measured from the right origin.
        this.lastPosition = 0
        this.selectedValue = this.minValue + (MathUtils.round(this.currOffset / this.lineSpace) * this.perValue) / this.scalesPerUnit.toFloat()
        // Recomputing the offset from the rounded value removes any leftover fraction of a tick
        // spacing.
        this.currOffset = ((this.selectedValue - this.minValue) * this.scalesPerUnit.toFloat() / this.perValue) * this.lineSpace
        this.notifyValueChanged(false)
        this.postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val horizontal = this.isHorizontal
        val paint = this.textPaint
        val linePaint = this.tickPaint
        val textGap = this.textOffset
        val strokeWidth = this.lineStrokeWidth
        val alignLeft = this.leftAligned
        val fade = this.fadeEnabled
        val mediumLength = this.mediumTickLength
        val shortLength = this.shortTickLength
        val longLength = this.longTickLength
        val majorColor = this.majorTickColor
        val normalColor = this.normalTickColor
        var alpha = 0
        if (horizontal) {
            val center = this.width / 2
            for (index in 0 until this.tickCount) {
                // Offset 2400 with spacing 24 on a 1080-wide view puts tick 100 at x = 540, the
                // center; higher indexes are drawn further right.
                val lineX: Float = this.lineSpace * index.toFloat() + (center.toFloat() - this.currOffset)
                // Ticks outside the view's width are skipped, but the loop still visits every
                // index.
                if (!(lineX < 0.0f) && !(lineX > width.toFloat())) {
                    val length = if ((this.startOffset + index) % this.scalesPerUnit == 0) {
                        linePaint.color = majorColor
                        longLength
                    } else {
                        // Half-unit ticks get the medium length: with 10 scales per unit, indexes
                        // 5, 15, 25 and so on.
                        val mediumStep = (this.startOffset + index) % (this.scalesPerUnit / 2)
                        linePaint.color = normalColor
                        if (mediumStep == 0) mediumLength else shortLength
                    }
                    if (fade) {
                        // fade out the ticks towards both ends of the ruler
                        val ratio = 1 - Math.abs(lineX - center.toFloat()) / center.toFloat()
                        // The square makes the fade steeper: a tick halfway to the edge has ratio
                        // 0.5 and alpha 63; one at the center has alpha 255.
                        alpha = (255 * ratio * ratio).toInt()
                        linePaint.alpha = alpha
                    }
                    if (alignLeft) {
                        // Left alignment hangs ticks from the top edge; otherwise they rise from
                        // the bottom edge.
                        canvas.drawRoundRect(lineX - strokeWidth / 2, length, strokeWidth / 2 + lineX, 0.0f, cornerRadius, cornerRadius, linePaint)
                    } else {
                        canvas.drawRoundRect(lineX - strokeWidth / 2, this.height - length, strokeWidth / 2 + lineX, this.height.toFloat(), cornerRadius, cornerRadius, linePaint)
                    }
                    if ((this.startOffset + index) % this.scalesPerUnit == 0) {
                        // Label value is min plus index times the per-tick value, for example
                        // index 30 with per-tick value 1 and min 0 gives 30.
                        val text = this.formatter.format(index.toFloat() * this.perValue / this.scalesPerUnit + this.minValue)
                        if (fade) {
                            paint.alpha = alpha
                        }
                        // Uses the alpha of the current tick, so each label fades with its own
                        // tick.
                        canvas.drawText(text, lineX, if (alignLeft) this.textBaseline * 2 + (length + textGap) else this.height - length - textGap, paint)
                    }
                }
            }
            // The target marker is drawn only in the horizontal layout.
            if (this.targetValue >= 0.0f) {
                // Derived from the unrounded currOffset, so during a drag the marker moves in step
                // with the ticks.
                val currentValue = this.currOffset / this.lineSpace * this.perValue / this.scalesPerUnit + this.minValue
                val target = this.targetValue
                if (target != currentValue) {
                    val centerX = center.toFloat()
                    // Current 100, target 95, 10 scales, perValue 10, spacing 24 and center 540
                    // give 540 - 5 * 24 = 420.
                    val targetPosition: Float = centerX - (currentValue - target) * this.scalesPerUnit / this.perValue * this.lineSpace

                    val targetPaint = highlightPaint

                    targetPaint.color = highlightColor
                    // Fills between the center and the target and draws a target line twice the
                    // stroke width wide. Both shapes span the long tick length up from the bottom
                    // edge in either alignment.
                    canvas.drawRect(min(centerX, targetPosition), height - longLength, max(centerX, targetPosition), height.toFloat(), targetPaint)

                    targetPaint.color = targetLineColor
                    canvas.drawRect(targetPosition - strokeWidth, height - longLength, targetPosition + strokeWidth, height.toFloat(), targetPaint)
                }
            }

            if (shadowDrawable != null) {
                // Drawn last, so the gradient covers the ticks; its bounds come from
                // onSizeChanged.
                shadowDrawable!!.draw(canvas)
            }
        } else {
            val center = this.height / 2
            for (index in 0 until this.tickCount) {
                // The vertical axis is reversed: higher indexes, and so higher values, are drawn
                // further up.
                val lineY = this.currOffset + center.toFloat() - this.lineSpace * index.toFloat()
                if (!(lineY < 0.0f) && !(lineY > height.toFloat())) {
                    val length = if ((this.startOffset + index) % this.scalesPerUnit == 0) {
                        linePaint.color = majorColor
                        longLength
                    } else {
                        val mediumStep = (this.startOffset + index) % (this.scalesPerUnit / 2)
                        linePaint.color = normalColor
                        if (mediumStep == 0) mediumLength else shortLength
                    }
                    if (fade) {
                        // fade out the ticks towards both ends of the ruler
                        val ratio = 1 - Math.abs(lineY - center.toFloat()) / center.toFloat()
                        alpha = (255 * ratio * ratio).toInt()
                        linePaint.alpha = alpha
                    }
                    if (alignLeft) {
                        canvas.drawRoundRect(0.0f, lineY - strokeWidth / 2, length, strokeWidth / 2 + lineY, cornerRadius, cornerRadius, linePaint)
                    } else {
                        canvas.drawRoundRect(this.width - length, lineY - strokeWidth / 2, this.width.toFloat(), strokeWidth / 2 + lineY, cornerRadius, cornerRadius, linePaint)
                    }
                    if ((this.startOffset + index) % this.scalesPerUnit == 0) {
                        val text = this.formatter.format(index.toFloat() * this.perValue / this.scalesPerUnit + this.minValue)
                        if (fade) {
                            paint.alpha = alpha
                        }
                        // Adding textBaseline centers the label vertically on its tick.
                        canvas.drawText(text, if (alignLeft) length + textGap else this.width - length - textGap, lineY + this.textBaseline, paint)
                    }
                }
            }
            if (shadowDrawable != null) {
                shadowDrawable!!.draw(canvas)
            }
        }
    }

    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // Only the coordinate on the ruler's axis is tracked.
        val position = (if (this.isHorizontal) motionEvent.x else motionEvent.y).toInt()
        this.velocityTracker.addMovement(motionEvent)
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                this.scroller.forceFinished(true)
                this.lastPosition = position
                this.scrollDelta = 0
                this.lastPosition = position
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging right makes the delta negative and lowers the offset, so ticks follow
                // the finger. Vertically the sign flips, so dragging down raises the offset and
                // moves ticks down.
                this.scrollDelta = if (this.isHorizontal) this.lastPosition - position else position - this.lastPosition
                this.applyScrollDelta()
                this.lastPosition = position
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Snapping runs before the fling starts, so lastPosition is already 0 when
                // computeScroll reads the scroller. The postInvalidate inside it also leads to the
                // draw pass that drives the fling.
                this.snapToValue()
                // Velocity is measured in pixels per 500 ms.
                this.velocityTracker.computeCurrentVelocity(500)
                if (this.isHorizontal) {
                    val xVelocity = this.velocityTracker.xVelocity
                    if (Math.abs(xVelocity) > this.minFlingVelocity) {
                        this.scroller.fling(0, 0, xVelocity.toInt(), 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0)
                    }
                } else {
                    val yVelocity = this.velocityTracker.yVelocity
                    if (Math.abs(yVelocity) > this.minFlingVelocity) {
                        // The vertical fling uses the y axis, and computeScroll negates currY so
                        // the delta sign matches a vertical drag.
                        this.scroller.fling(0, 0, 0, yVelocity.toInt(), 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE)
                    }
                }
                return false
            }
            else -> {
                this.lastPosition = position
                return true
            }
        }
    }

    /**
     * Runs on each draw pass while the scroller is active. Each step turns the scroller's
     * coordinate into a delta for applyScrollDelta, whose postInvalidate triggers the next pass.
     * Reaching the final coordinate snaps to a tick instead.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (this.scroller.computeScrollOffset()) {
            var position: Int
            if (this.isHorizontal) {
                if (this.scroller.currX == this.scroller.finalX) {
                    this.snapToValue()
                    return
                }
                position = this.scroller.currX
            } else if (this.scroller.currY == this.scroller.finalY) {
                this.snapToValue()
                return
            } else {
                position = -this.scroller.currY
            }
            this.scrollDelta = lastPosition - position
            this.applyScrollDelta()
            this.lastPosition = position
        }
    }

    /**
     * Sets the selected, min and max values of the ruler, the value per scale and the number of
     * scales per unit, and optionally the selectable range (defaults to min and max).
     */
    fun setRange(selectedValue: Float, minValue: Float, maxValue: Float, perValue: Float = 1.0f, scalesPerUnit: Int = 10, optionalMinValue: Float = minValue, optionalMaxValue: Float = maxValue) {
        // Stops a running fling so it cannot keep moving the offset against the new range.
        if (!this.scroller.isFinished) {
            this.scroller.forceFinished(true)
        }
        this.maxValue = maxValue
        this.minValue = minValue
        this.minOptionalValue = optionalMinValue
        this.maxOptionalValue = optionalMaxValue
        // Stored per unit, as in the constructor: setRange(65.3f, 30f, 150f, 0.1f, 10) gives
        // perValue 1.0, 1201 ticks and a per-tick value of 0.1.
        this.perValue = perValue * scalesPerUnit
        this.scalesPerUnit = scalesPerUnit
        this.roundBounds()
        var value = selectedValue
        // The selected value is clamped to the selectable range after rounding, so it never falls
        // outside the scroll limits.
        if (value < this.minOptionalValue) {
            value = this.minOptionalValue
        } else if (value > this.maxOptionalValue) {
            value = this.maxOptionalValue
        }
        this.selectedValue = value
        this.updateOffsets()
        // Passes true so listeners can tell a range change from a scroll.
        this.notifyValueChanged(true)
        this.invalidate()
    }

    /**
     * set text typeface
     */
    fun setTextTypeFace(typeface: Typeface) {
        this.textPaint.typeface = typeface
        val fontMetrics = this.textPaint.fontMetrics
        // The baseline offset depends on font metrics, so it must be recomputed whenever the
        // typeface changes.
        this.textBaseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
        invalidate()
    }

    /**
     * Clamps to the full minValue..maxValue range and sets the offset directly from the value,
     * without snapping to a tick.
     */
    fun setValue(value: Float) {
        if (value < this.minValue) {
            this.selectedValue = this.minValue
        } else if (value > this.maxValue) {
            this.selectedValue = this.maxValue
        } else {
            this.selectedValue = value
        }
        if (!this.scroller.isFinished) {
            this.scroller.forceFinished(true)
        }
        this.currOffset = ((this.selectedValue - this.minValue) / this.perValue) * this.lineSpace * this.scalesPerUnit.toFloat()
        notifyValueChanged(false)
        postInvalidate()
    }


    // when every scale stands for a whole value, widen the selectable range to whole values
    fun roundBounds() {
        // Applies only when one tick is a whole value. For example, perValue 10 with 10 scales
        // gives 1, so optional bounds 2.5..7.2 widen to 2..8.
        if (this.perValue / this.scalesPerUnit.toFloat() % 1.0f == 0.0f) {
            if (minOptionalValue % 1.0f != 0.0f) {
                minOptionalValue = floor(minOptionalValue)
            }
            if (maxOptionalValue % 1.0f != 0.0f) {
                maxOptionalValue = ceil(maxOptionalValue)
            }
        }
    }

    fun notifyValueChanged(rangeChanged: Boolean) {
        val listener = this.valueChangeListener
        if (listener != null) {
            // Delivery happens later through the view's message queue, not during this call;
            // nothing is posted when no listener is set.
            post(RulerScrollRunnable(listener, this, rangeChanged))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size: Int
        val heightSize: Int
        val horizontal = this.isHorizontal
        val textGap = this.textOffset
        val longLength = this.longTickLength
        if (horizontal && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // When height is not exact, a horizontal ruler asks for room for the long ticks, the
            // gap and two baseline offsets: 15 * 2 + 90 + 30 = 150.
            heightSize = ceil(textBaseline * 2.0f + (longLength + textGap)).toInt()
        } else {
            heightSize = MeasureSpec.getSize(heightMeasureSpec)
        }

        size = if (!this.isHorizontal && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            // Width is measured from maxValue's Float text, for example "200.0", rather than from
            // the formatter's output.
            ceil(this.textPaint.measureText(this.maxValue.toString()) + (longLength + textGap)).toInt()
        } else {
            MeasureSpec.getSize(widthMeasureSpec)
        }

        setMeasuredDimension(size, heightSize)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (this.shadowDrawable != null) {
            // The shadow gradient is stretched over the whole view.
            this.shadowDrawable!!.setBounds(0, 0, w, h)
        }
    }

    fun setOnValueChangeListener(valueChangeListener: ValueChangeListener?) {
        this.valueChangeListener = valueChangeListener
    }

    fun setScaleValueFormatter(scaleValueFormatter: ScaleValueFormatter) {
        this.scaleValueFormatter = scaleValueFormatter
    }
}
