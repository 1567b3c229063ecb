/*
 * ScrollView that, once setDisallowInterceptTouch(true) is called, asks its parent not to
 * intercept before dispatching each touch event, so an enclosing scrolling or paging container
 * cannot take the gesture away.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class DisallowInterceptTouchScrollView(context: Context, attributeSet: AttributeSet?) :
    ScrollView(context, attributeSet) {
    private var disallowInterceptTouch = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (disallowInterceptTouch) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.dispatchTouchEvent(ev)
    }
    fun setDisallowInterceptTouch(disallowInterceptTouch: Boolean) {
        this.disallowInterceptTouch = disallowInterceptTouch
    }
}
