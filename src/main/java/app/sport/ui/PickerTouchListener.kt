/*
 * On touch-down, scrolls the DurationPicker's scroll view to reveal the touched view, then returns
 * false so the picker still handles the touch.
 */
package app.sport.ui

import android.view.MotionEvent
import android.view.View

class PickerTouchListener(private val picker: DurationPicker) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            picker.scrollToView(view, picker.scrollView)
        }
        return false
    }

}
