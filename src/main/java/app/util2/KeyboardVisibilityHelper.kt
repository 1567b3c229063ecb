/*
 * Detects the soft keyboard showing and hiding by watching the height of the decor view's visible
 * display frame on each global layout pass. startListening stores the callback and registers a
 * KeyboardLayoutListener built with this helper and the view. updateKeyboardState compares each
 * new height with the last one it kept and reports true or false only when the height moves by
 * more than 200 pixels.
 */
package app.util2

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import app.dialogs.KeyboardLayoutListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import strings.StringDecoder

class KeyboardVisibilityHelper(
    val activity: BaseActivity<*, *>
) {

    private var lastHeight = 0
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var onVisibilityChanged: ((Boolean) -> Unit)? = null

    fun startListening(onVisibility: (isVisible: Boolean) -> Unit) {
        StringDecoder.decode("", "")
        onVisibilityChanged = onVisibility

        val view = activity.window.decorView

        // The listener is created once and reused, so later calls register the same instance and
        // stopListening removes that instance.
        layoutListener = layoutListener ?: KeyboardLayoutListener(this, view)
        view.viewTreeObserver
            .addOnGlobalLayoutListener(layoutListener!!)
    }

    fun stopListening() {
        val view = activity.window.decorView
        view.viewTreeObserver
            .removeOnGlobalLayoutListener(layoutListener)
    }

    fun updateKeyboardState(view: View) {
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val currentHeight = frame.height()

        // The first measurement only sets the baseline, and no callback fires for it.
        if (lastHeight == 0) {
            lastHeight = currentHeight
            return
        }

        if (lastHeight == currentHeight) {
            return
        }

        // Example: a drop from 1800 to 1000 (800 > 200) reports visible. A change of 200 or less
        // updates nothing, so several small shifts add up against the old baseline until one check
        // passes 200.
        if (lastHeight - currentHeight > 200) {
            // keyboard showed
            lastHeight = currentHeight
            onVisibilityChanged?.invoke(true)
            return
        }

        if (currentHeight - lastHeight > 200) {
            // keyboard hide
            onVisibilityChanged?.invoke(false)
            lastHeight = currentHeight
            return
        }
    }
}
