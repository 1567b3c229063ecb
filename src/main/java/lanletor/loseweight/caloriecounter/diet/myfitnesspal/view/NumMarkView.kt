/*
 * Vertical scale of number labels: updateMarkers inflates one label per number plus an optional
 * full-width target row, tagging each view with its number. onLayout centres each view at the
 * height its number takes relative to the largest marker, then hides markers that overlap the
 * target row.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import app.log.logCommon
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import strings.StringDecoder

class NumMarkView (context: Context?, attrs: AttributeSet?) : ViewGroup(context, attrs) {

    val logTag = StringDecoder.decode("", "")
    /**
     * Numbers of the plain labels; the target number is kept apart and does not count toward
     * maxMarker.
     */
    val markers = ArrayList<Int>()

    var targetNum = -1
        private set
    var targetView: View? = null

    @ColorInt
    var targetViewColor: Int = -1
        set(value) {
            // -1 is treated as unset and ignored, so the last real colour stays.
            if (value == -1) return
            field = value
            targetView?.findViewById<TextView>(R.id.nm_target_tv)?.run {
                setTextColor(value)
            }
            targetView?.findViewById<View>(R.id.nm_target_line)?.run {
                setBackgroundColor(value)
            }
        }

    init {
        // Lets labels centred on the top or bottom edge, or a target above the largest marker,
        // draw outside the view's bounds.
        clipChildren = false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val max = maxMarker
        for (i in 0 until childCount) {
            var pL = 0
            val c = getChildAt(i)
            // Every child must carry an Int tag, as updateMarkers sets; the value becomes its
            // fraction of maxMarker.
            val n = c.tag as Int
            val v = n * 1f / max
            c.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            if (c != targetView) {
                pL = (measuredWidth - c.measuredWidth)
            }
            // With height 300, maxMarker 100, number 50 and a label 20 tall, the top is
            // 300*(1-0.5)-10 = 140, so the label is centred at 150.
            c.layout(
                pL,
                ((measuredHeight * (1 - v)) - c.measuredHeight.div(2)).toInt(),
                r,
                ((measuredHeight * (1 - v)) - c.measuredHeight.div(2)).toInt() + c.measuredHeight
            )

        }


        // hide markers that overlap the target view
        if (targetView != null) {
            for (i in 0 until childCount) {
                val c = getChildAt(i)
                if (c != targetView) {
                    val k = IntRange(targetView!!.top, targetView!!.bottom)
                    val isC1Inside = (c.top in k)
                    val isC2Inside = (c.bottom in k)
                    // A marker is hidden when its top or bottom edge falls inside the target's
                    // top-to-bottom range, inclusive; every other marker is made visible again.
                    if (isC1Inside || isC2Inside) {
                        c.visibility = View.INVISIBLE
                        val s1 = StringDecoder.decode("", "") + c.tag
                        logCommon("", "", s1, "", "")
                    } else {
                        c.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    fun updateMarkers(
        numList: ArrayList<Int>,
        n: Int
    ) {
        targetNum = n
        markers.clear()
        markers.addAll(numList)
        removeAllViews()
        targetView = null
        val inflater = LayoutInflater.from(context)
        for (i in markers) {
            val tv = inflater.inflate(R.layout.num_mark_tv, this, false) as TextView
            setTruncatedText(tv, "$i")
            tv.tag = i
            addView(tv)
        }
        //add target line & view
        if (n >= 0) {
            targetView = inflater.inflate(R.layout.num_marker_target, this, false)
            // Re-assigns the stored colour so the setter applies it to the newly inflated target
            // views.
            targetViewColor = targetViewColor
            setTruncatedText(targetView?.findViewById<TextView>(R.id.nm_target_tv), "$n")
            targetView?.tag = n
            addView(targetView)
            targetView?.layoutParams?.run {
                width = LayoutParams.MATCH_PARENT
            }
        }
        requestLayout()
    }

    val maxMarker: Int
        get() = markers.maxOrNull() ?: 0

    companion object {
        fun setTruncatedText(textView: TextView?, text: String) {
            // Texts of up to five characters are shown whole; longer ones keep their first four
            // characters plus a fixed suffix, e.g. 123456 keeps 1234. A null view gets nothing.
            if (text.length <= 5) {
                textView?.text = text
                textView?:return
                textView.ellipsize = null
            } else {
                textView?.text =  text.substring(0, 4) + StringDecoder.decode("", "")
                textView?:return
                textView.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

}
