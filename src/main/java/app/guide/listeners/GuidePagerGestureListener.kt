/*
 * Turns single taps on the guide pager into page turns. A tap inside the left margin steps back
 * one page, and a tap past the right edge steps forward one page. The width of each margin is
 * pageIndex pixels. The right edge is computed once and cached on the activity. Each tap also
 * reports the adapter count and the current item to ErrorReporter.
 */
package app.guide.listeners

import android.view.GestureDetector
import android.view.MotionEvent
import strings.StringDecoder
import app.tasks.ErrorReporter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.guide.GuideGoalSpeedActivity

/**
 * pageIndex is used as a width in pixels, not as a page number. It is the size of the left and
 * right tap zones.
 */
class GuidePagerGestureListener(val pageIndex:Int,
                                val activity:GuideGoalSpeedActivity):
    GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        val s = StringDecoder.decode(
            "",
            ""
        ) + pageIndex + StringDecoder.decode(
            "",
            ""
        ) + e.x
        StringDecoder.decode("", "")

        val clickX = e.x.toInt()
        // Zero means the edge is not set yet. The first tap computes it, and later taps reuse the
        // value stored on the activity.
        if (activity.rightTapEdge == 0) {
            StringDecoder.decode("", "")

            // For example, a screen 1080 px wide with pageIndex 200 gives rightTapEdge 880.
            activity.rightTapEdge = activity.resources.displayMetrics.widthPixels - pageIndex
        }
        // If the binding, pager or adapter is null, both values fall back to 0, and then neither
        // branch below can turn a page.
        val adapterCount = activity.binding?.pager?.adapter?.itemCount ?: 0
        val currentItem = activity.binding?.pager?.currentItem ?: 0
        val pageText = StringDecoder.decode(
            "", ""
        ) + adapterCount + StringDecoder.decode(
            "", ""
        ) + currentItem
        StringDecoder.decode("", "")

        ErrorReporter.report(
            "", "", pageText, "", ""
        )
        // Stepping back needs a page before the current one. With pageIndex 200, a tap at x=150 on
        // item 2 moves to item 1, and a tap on item 0 does nothing.
        if (clickX < pageIndex && currentItem >= 1) {
            activity.binding?.pager?.setCurrentItem(currentItem - 1, true)
        } else if (clickX > (activity.rightTapEdge) && adapterCount > 1 && currentItem < (adapterCount - 1)) {
            activity.binding?.pager?.setCurrentItem(currentItem + 1, true)
        }

        // Returning false reports that this listener did not consume the tap.
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(

        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }
}
