package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * The amount scale beside the water history chart: each child is a marker whose tag is its amount, laid out
 * at its height on the scale (the largest marker at the top); [targetView] marks the daily goal [target].
 */
class WaterNumMarkView(context: Context?, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    val markers = ArrayList<Int>()
    var target = -1
    var targetView: View? = null

    init {
        clipChildren = false
    }

    fun getTargetNum(): Int = target

    val maxMarker: Int
        get() = markers.maxOrNull() ?: 0

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val max = maxMarker
        if (max <= 0) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val ratio = (child.tag as Int) * 1f / max
            child.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val left = if (child == targetView) 0 else measuredWidth - child.measuredWidth
            val top = (measuredHeight * (1 - ratio)).toInt() - child.measuredHeight / 2
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
        // a marker that the goal label covers is hidden
        val goal = targetView ?: return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != goal) {
                val covered = child.top in goal.top..goal.bottom || child.bottom in goal.top..goal.bottom
                child.visibility = if (covered) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
