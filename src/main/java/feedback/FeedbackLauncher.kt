/*
 * Opens the feedback screen by building six reasons from string resources, putting a
 * FeedbackListener that carries the caller's source tag into FeedbackActivity's static
 * feedbackListener, and starting FeedbackActivity for a result. The listener is assigned before
 * startActivityForResult is called, and the intent names FeedbackAdapter as a class object rather
 * than an instance.
 */
package feedback

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import app.clicks.ReasonType
import app.prefs.UserPrefs
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import java.util.ArrayList

object FeedbackLauncher {

    fun startFeedback(activity: AppCompatActivity, source: String) {
        UserPrefs.getInstance(activity)
        val reasonList = ArrayList<ReasonType>()
        reasonList.add(ReasonType(activity.getString(R.string.fb_language)))
        reasonList.add(ReasonType(activity.getString(R.string.fb_app_inaccessible)))
        reasonList.add(ReasonType(activity.getString(R.string.fb_suggestions_or_comments_ff)))
        reasonList.add(ReasonType(activity.getString(R.string.fb_bug)))
        reasonList.add(ReasonType(activity.getString(R.string.fb_reason_report_data_errors)))
        reasonList.add(ReasonType(activity.getString(R.string.fb_other)))
        FeedbackActivity.feedbackListener = FeedbackListener(source)
        val intent = Intent(activity, FeedbackActivity::class.java)
        intent.putExtra("isDark", false)
        intent.putExtra("reasonList", reasonList)
        intent.putExtra("adapter", FeedbackAdapter::class.java)
        // The result comes back to the calling activity's onActivityResult with request code 601.
        activity.startActivityForResult(intent, 601)
    }

}
