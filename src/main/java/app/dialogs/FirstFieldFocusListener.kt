package app.dialogs

import android.view.View

class FirstFieldFocusListener(
    private val dialog: TimeSelectDialog
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View,
        hasFocus: Boolean
    ) {

        dialog.updateEditBackgrounds(
            dialog.binding.firstEditText,
            dialog.binding.secondEditText,
            hasFocus
        )
    }
}
