package app.click

import android.content.Context
import android.view.Gravity
import androidx.appcompat.app.b
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.compat.insets.a_2
import app.ui.callback.DialogActionHandler

class BottomSheetDialog(context: Context, listener: DialogActionHandler) : b(context, DEFAULT_THEME) {

    @JvmField
    val listener: Listener = listener

    public override fun onStart() {
        super.onStart()
        window?.run {
            setLayout(-2, -2)
            setGravity(Gravity.CENTER or Gravity.BOTTOM)
            setBackgroundDrawable(a_2.getDrawable(this@BottomSheetDialog.context, R.color.fb_transparent))
        }
    }

    interface Listener {
        fun onDismiss()
        fun onConfirm()
        fun onCancel()
    }

    companion object {
        const val DEFAULT_THEME = 0
    }
}
