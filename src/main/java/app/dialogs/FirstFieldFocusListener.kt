/*
 * Forwards focus changes of the first field to updateInputFocus, passing labelValue first and
 * labelUnit second.
 */
package app.dialogs

import android.view.View

class FirstFieldFocusListener(
    private val dialog: TimeSelectDialog
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View,
        hasFocus: Boolean
    ) {

        dialog.updateInputFocus(
            dialog.binding.labelValue,
            dialog.binding.labelUnit,
            hasFocus
        )
    }
}
