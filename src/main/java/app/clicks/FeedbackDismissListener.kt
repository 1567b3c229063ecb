package app.clicks

import android.content.DialogInterface
import androidx.appcompat.widget.alpha.activity.FeedbackActivity

class FeedbackDismissListener(val feedbackActivity: FeedbackActivity) :
	DialogInterface.OnDismissListener {
	/**
	 * Every dismissal, however triggered, passes false to the activity's closeActivity.
	 */
	override fun onDismiss(dialog: DialogInterface?) {
		feedbackActivity.closeActivity(false)
	}
}
