/*
 * Shows an AlertDialog pinned to the bottom centre of the screen, sized to its content on a
 * transparent background. It also carries a Listener with four callbacks for other code to invoke;
 * ClickRouter type 0 calls onConfirm and then dismisses the dialog.
 */
package app.click

import android.content.Context
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class BottomSheetDialog(context: Context, listener: Listener) : AlertDialog(context, DEFAULT_THEME) {

    @JvmField
    val listener: Listener = listener

    public override fun onStart() {
        super.onStart()
        window?.run {
            // -2 is WRAP_CONTENT for both width and height, so the window shrinks to its content
            // instead of filling the screen.
            setLayout(-2, -2)
            setGravity(Gravity.CENTER or Gravity.BOTTOM)
            setBackgroundDrawable(ContextCompat.getDrawable(this@BottomSheetDialog.context, R.color.fb_transparent))
        }
    }

    interface Listener {
        fun onDismiss()
        fun onConfirm()
        fun onCancel()
        fun onAction()
    }

    companion object {
        const val DEFAULT_THEME = 0
    }
}
