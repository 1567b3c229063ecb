/*
 * Extends CardView so each of the four corners can have its own radius. The built-in single radius
 * is zeroed, and onDraw instead clips the canvas to a rounded rectangle built from four per-corner
 * values before the card draws. The radii come from styled attributes at construction and can be
 * replaced at run time by passing a CornerRadii to setViewData, which fills in negative bottom
 * values. CornerRadii is a plain value holder with field-wise equality.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.datastore.preferences.protobuf.e_2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import strings.StringDecoder

class RadiusCardView(context: Context, attrs: AttributeSet?) : CardView(
    context,
    attrs,
    R.attr.materialCardViewStyle
) {
    private var topLeftRadius = 0.0f
    private var topRightRadius = 0.0f
    private var bottomRightRadius = 0.0f
    private var bottomLeftRadius = 0.0f
    private val clipPath = Path()

    init {
        // Zeroing CardView's own corner radius leaves the rounding entirely to the clip path in
        // onDraw.
        radius = 0.0f
        val a = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView)
        // Indices are positions in the RadiusCardView styleable array; absent attributes give
        // square corners.
        topLeftRadius = a.getDimension(2, 0f)
        topRightRadius = a.getDimension(3, 0f)
        bottomRightRadius = a.getDimension(1, 0f)
        bottomLeftRadius = a.getDimension(0, 0f)
        a.recycle()
        // Replaces the card background set by the style with a plain ColorDrawable.
        background = ColorDrawable()
    }

    fun setViewData(cornerRadii: Any?) {
        if (cornerRadii == null) return
        if (cornerRadii !is CornerRadii) return
        // maxRadius ends as the larger of topLeft and topRight; on a tie the value is the same
        // either way.
        var maxRadius = cornerRadii.topLeft
        topLeftRadius = maxRadius
        cornerRadii.run {
            topRightRadius = topRight
            if (!(maxRadius > topRight))
                maxRadius = topRight

            // Negative bottom values fall back to the larger top radius
            bottomRightRadius = if (!(bottomLeft < 0)) bottomLeft else maxRadius
            // Example: CornerRadii(8f, 12f) leaves both bottoms at their default of -1, so both
            // bottom corners become 12.
            bottomLeftRadius = if (bottomRight < 0) maxRadius else bottomRight
        }
        invalidate()
    }

    private fun getRectF(): RectF {
        val rect = Rect()
        // getDrawingRect gives the visible area in the view's own coordinates, offset by any
        // scroll, so the clip follows what is on screen.
        getDrawingRect(rect)
        return RectF(rect)
    }

    override fun onDraw(canvas: Canvas) {
        clipPath.reset()
        // The path is rebuilt on every draw, so it always matches the current size and radii.
        clipPath.addRoundRect(
            getRectF(),
            floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            ),
            Path.Direction.CW
        )
        // Clipping before super.onDraw confines the card's own drawing to the rounded shape.
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }

    /**
     * The bottom radii default to -1, so setViewData substitutes a top radius when they are not
     * given.
     */
    class CornerRadii(
        var topLeft: Float = 0f,
        var topRight: Float = 0f,
        var bottomRight: Float = -1f,
        var bottomLeft: Float = -1f
    ) {
        override fun toString(): String {
            // Builds a text form of the four values, ending with bottomLeft and a closing
            // parenthesis.
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("", ""))
            e_2.n(builder, topLeft, "", "")
            e_2.n(builder, topRight, "", "")
            e_2.n(builder, bottomRight, "", "")
            return builder.append(bottomLeft).append(')').toString()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CornerRadii) return false

            // Float.compareTo treats NaN as equal to itself and 0.0f as different from -0.0f,
            // unlike ==, and this matches Float.hashCode below.
            if (topLeft.compareTo(other.topLeft) != 0) return false
            if (topRight.compareTo(other.topRight) != 0) return false
            if (bottomRight.compareTo(other.bottomRight) != 0) return false
            if (bottomLeft.compareTo(other.bottomLeft) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines the four field hashes with the usual multiplier 31, consistent with equals.
            var result = topLeft.hashCode()
            result = 31 * result + topRight.hashCode()
            result = 31 * result + bottomRight.hashCode()
            result = 31 * result + bottomLeft.hashCode()
            return result
        }
    }
}
