package ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A popup that shows [contentView] in a rounded bubble whose arrow points up at the anchor: the anchor is
 * [anchorRect] placed at the screen [location]; the bubble sits [offsetY] px below the anchor's top.
 * With [timeoutEnabled] it closes itself after [timeoutMillis].
 */
class BubblePopup(context: Context) : Dialog(context) {
    @set:JvmName("assignContentView")
    var contentView: View? = null
    var anchorRect = Rect()
    val location = IntArray(2)
    var popupWindow: FrameLayout? = null
    var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT
    var offsetY = 0
    var shadow: Drawable? = null
    var style = BubbleStyle(context)
    var outsideTouchable = true
    @JvmField var timeoutEnabled = false
    @JvmField var timeoutMillis = 3000L
    @JvmField var countDownTimer: CountDownTimer? = null

    init {
        setOnShowListener(DialogShowListener(this))
        setOnDismissListener(DialogDismissListener(this))
    }

    /** Wraps [contentView] in the bubble that draws the shape. */
    fun prepareLayout() {
        val bubble = BubbleLayout(this)
        contentView?.let { bubble.addView(it) }
        popupWindow = bubble
    }

    /** Takes the content out of the bubble made before. */
    fun removeExisting() {
        (contentView?.parent as? ViewGroup)?.removeView(contentView)
        (popupWindow?.parent as? ViewGroup)?.removeView(popupWindow)
    }

    /** Starts again with a new bubble around the content. */
    fun resetState() {
        popupWindow = null
        prepareLayout()
    }

    override fun show() {
        val bubble = popupWindow ?: BubbleLayout(this).also { layout ->
            contentView?.let { layout.addView(it) }
            popupWindow = layout
        }
        val pad = style.bubblePadding
        bubble.setPadding(pad, pad + style.lookLength, pad, pad)
        setContentView(bubble)
        setCanceledOnTouchOutside(outsideTouchable)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setGravity(Gravity.TOP or Gravity.START)
            val params = it.attributes
            params.width = width
            params.height = height
            params.x = 0
            params.y = location[1] + offsetY
            it.attributes = params
        }
        super.show()
    }

    /** The bubble: a rounded rectangle with an arrow on top, under the middle of the anchor. */
    class BubbleLayout(private val popup: BubblePopup) : FrameLayout(popup.context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path()

        init {
            setWillNotDraw(false)
        }

        override fun onDraw(canvas: Canvas) {
            val style = popup.style
            val look = style.lookLength.toFloat()
            popup.shadow?.let {
                it.setBounds(0, look.toInt(), width, height)
                it.draw(canvas)
            }
            paint.color = style.bubbleColor
            val radius = style.bubbleRadius.toFloat()
            path.reset()
            path.addRoundRect(RectF(0f, look, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
            val screen = IntArray(2)
            getLocationOnScreen(screen)
            val low = radius + style.lookWidth / 2f
            val high = width - low
            val anchorX = (popup.location[0] + popup.anchorRect.centerX() - screen[0]).toFloat()
            val arrowX = if (low <= high) anchorX.coerceIn(low, high) else width / 2f
            path.moveTo(arrowX - style.lookWidth / 2f, look)
            path.lineTo(arrowX, 0f)
            path.lineTo(arrowX + style.lookWidth / 2f, look)
            path.close()
            canvas.drawPath(path, paint)
            super.onDraw(canvas)
        }
    }
}
