/*
 * Builds a cancelable success bottom sheet whose views are wired to shared click dispatchers.
 */
package app.click

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class SuccessDialog(context: Context) : BottomSheetDialog(context) {


    companion object Factory {
        const val DEFAULT_VALUE: Int = 0
        /**
         * The layout is set before the lookups because findViewById returns null until content
         * exists.
         */
        fun create(context: Context): SuccessDialog = SuccessDialog(context)
            .apply {
                setCancelable(true)
                setContentView(R.layout.fb_layout_dialog_success)
                findViewById<View>(R.id.top_click_view)
                    ?.setOnClickListener(ClickDispatcher(this, 0))

                val closeBtn = findViewById<View>(R.id.bt_ok)
                // Kind 0 of ClickDispatcher2 dismisses this dialog when OK is tapped.
                closeBtn?.setOnClickListener(ClickDispatcher2(this, 0))
            }
    }
}
