/*
 * Drops taps that come within one second of the last accepted tap. It then hands the activity's
 * chosen reasons, photo URIs and typed text to its reasonProvider for submission. The activity is
 * reached by casting this listener to FeedbackActivity.SendClickListener, and nothing is sent
 * while FeedbackActivity.feedbackListener is null.
 */
package feedback2

import android.view.View
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.ui.callback.FlagSetter
import java.util.Calendar
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        val current = Calendar.getInstance().timeInMillis
        // lastClickTime starts at 0, so the first tap always passes. A tap at 1500 ms after one
        // accepted at 1000 ms is ignored (500 ≤ 1000). Math.abs also lets a tap through if the
        // clock jumped back more than a second.
        if (Math.abs(current - lastClickTime) > 1000) {
            lastClickTime = current
            (this as FeedbackActivity.SendClickListener).activity.let {
                val feedbackListener = FeedbackActivity.feedbackListener
                if (null != feedbackListener) {
                    it.reasonProvider
                    val isDark: Boolean = it.isDark
                    // The dialog theme follows isDark, so it must be set before submitFeedback runs.
                    FeedbackActivity.dialogTheme = if (isDark) R.style.fb_BottomDialogDark else R.style.fb_BottomDialogLight
                    it.reasonProvider.apply {
                        submitFeedback(
                            it, it.reasonAdapter.items,
                            it.photoUris,
                            it.inputReasonView,
                            feedbackListener,
                            FlagSetter(it)
                        )
                    }
                }
            }
        }
    }

}
