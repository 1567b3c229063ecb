/*
 * Mirrors the first-field listener: focus changes call updateInputFocus with labelUnit first and
 * labelValue second.
 */
package app.dialogs

import android.view.View

class SecondFieldFocusListener(
    private val dialog: TimeSelectDialog
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View,
        hasFocus: Boolean
    ) {

        dialog.updateInputFocus(
            dialog.binding.labelUnit,
            dialog.binding.labelValue,
            hasFocus
        )
    }
}
