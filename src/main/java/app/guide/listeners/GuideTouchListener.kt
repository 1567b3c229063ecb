/*
 * One touch listener that serves two kinds of target, chosen by kind. Kind 0 feeds events to a
 * GestureDetector. Any other value treats the target as a DurationPicker.
 */
package app.guide.listeners

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.sport.ui.DurationPicker

class GuideTouchListener(val target: Any, val kind: Int): View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The casts below throw a ClassCastException if kind and the type of target do not match.
        when (kind) {
            0 -> {
                target as GestureDetector

                target.onTouchEvent(event)
                // The event goes to the detector first, and then the view's click is performed.
                // The result of performClick becomes the touch result.
                return v.performClick()
            }

            else -> {
                target as DurationPicker

                // Only the first touch of a gesture scrolls the picker to the view. Returning
                // false lets the view handle the rest of the event.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    target.scrollToView(v, target.scrollView)
                }
                return false
            }
        }

    }
}
