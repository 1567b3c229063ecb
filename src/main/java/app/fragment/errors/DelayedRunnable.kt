package app.fragment.errors

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.alpha.activity.FeedbackActivity

/** A step run after a delay; kind 6: the feedback page asks for a description (focus and keyboard on the reason box). */
class DelayedRunnable(private val kind: Int, private val target: Any, private val arg: Any) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val activity = arg as FeedbackActivity
                val input = activity.inputReasonView
                input.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
