package app.dialogs

import android.view.View

class SecondFieldFocusListener(
    private val dialog: TimeSelectDialog
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View,
        hasFocus: Boolean
    ) {

        dialog.updateEditBackgrounds(
            dialog.binding.secondEditText,
            dialog.binding.firstEditText,
            hasFocus
        )
    }
}
