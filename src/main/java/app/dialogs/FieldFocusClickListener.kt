/*
 * Click handler for the calorie input dialog. Mode 0 dismisses the dialog. Any other mode focuses
 * the first input and selects its text, but only while that field is visible.
 */
package app.dialogs

import android.view.View
import app.util2.TextViewUtils

class FieldFocusClickListener(
    private val fragment: CalorieInputDialogFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.dismissSafely()
            }
            else -> {
                // focus and select the first input
                if (fragment.binding.firstEditText.visibility == View.VISIBLE) {
                    TextViewUtils.focusWhenAttached(fragment.binding.firstEditText)
                    fragment.binding.firstEditText.selectAll()
                }
            }
        }
    }
}
