package app.clicks

import android.content.DialogInterface
import androidx.appcompat.widget.alpha.activity.FeedbackActivity

class FeedbackDismissListener(val feedbackActivity: FeedbackActivity) :
	DialogInterface.OnDismissListener {
	/**
	 * Every dismissal, however triggered, passes false to the activity's t.
	 */
	override fun onDismiss(dialog: DialogInterface?) {
		feedbackActivity.t(false)
	}
}
