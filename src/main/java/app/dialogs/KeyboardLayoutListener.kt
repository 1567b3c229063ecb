/*
 * Reacts to global layout passes in one of two modes chosen by the constructor: mode 0 scrolls a
 * view so an edit text stays above the soft keyboard, and mode 1 hands the view to a keyboard
 * visibility helper.
 */
package app.dialogs

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatEditText
import app.util2.KeyboardVisibilityHelper

class KeyboardLayoutListener private constructor(
    private val view: View,
    private val target: Any,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val editText = target as View
                val rect = Rect()
                view.getWindowVisibleDisplayFrame(rect)
                val heightDifference = view.rootView.height - rect.bottom
                // A gap over 150 px counts as an open keyboard; for example, root height 2000 and
                // visible bottom 1200 give 800.
                if (heightDifference > 150) {
                    val location = IntArray(2)
                    editText.getLocationInWindow(location)
                    val editTextBottom = location[1] + editText.height
                    // An input bottom of 1250 then gives 1250 - 1200 + 10 = 60 px of scroll,
                    // keeping a 10 px margin.
                    val scrollAmount = editTextBottom - rect.bottom + 10
                    if (scrollAmount > 0) {
                        view.scrollTo(0, scrollAmount)
                    }
                } else {
                    view.scrollTo(0, 0)
                }
            }
            else -> {
                val helper = target as KeyboardVisibilityHelper
                helper.updateKeyboardState(view)
            }
        }
    }

    constructor(view: View, target: AppCompatEditText) : this(view, target, 0)

    constructor(target: KeyboardVisibilityHelper, view: View) : this(view, target, 1)
}
