/*
 * Keeps the comment input's keyboard and focus in line with a showing flag.
 */
package app.listeners

import androidx.core.view.isVisible
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KeyboardFocusListener(private val activity: CreateModifyFoodActivity): (Boolean) -> Unit {
    override fun invoke(isShowing: Boolean) {
        val isCommitInputVisible = activity.binding?.commentInput?.isVisible ?: false
        // The keyboard is hidden at once only when the comment input is visible and the flag is
        // false. In every other case it waits 100 ms and then focuses the input only if the flag
        // is true, so a false flag on a hidden input does nothing.
        if (isCommitInputVisible && !isShowing) {
            activity.binding?.commentInput?.let { TextViewUtils.hideKeyboard(it) }
        } else {
            MainScope().launch {
                delay(100L)
                if (isShowing) {
                    activity.binding?.commentInput?.let { TextViewUtils.focusWhenAttached(it) }
                }
            }
        }
    }
}
