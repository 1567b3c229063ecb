/*
 * Overrides a feedback base class. A form counts as state 3 once any reason, image or non-blank
 * description is present, and as state 2 otherwise. Images load through Glide with an error
 * drawable, and resource strings give the hint and the title. Submitting with a selected reason
 * but no image and no text is held back, and every other case goes to the base submitFeedback.
 */
package feedback

import android.content.Context
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.datastore.preferences.protobuf.o_2
import app.clicks.FeedbackUtils
import app.clicks.ReasonType
import app.fragment.errors.DelayedRunnable
import com.bumptech.glide.Glide
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import app.ui.callback.FlagSetter
import java.util.ArrayList

class FeedbackAdapter : FeedbackUtils() {
    override fun getValidationState(context: Context,
                                    reasonList: ArrayList<ReasonType>,
                                    imageUriList: ArrayList<Uri>,
                                    descriptionText: EditText): Int {
        val b1 = reasonList.any { it.selected }
        val b2 = imageUriList.isNotEmpty()
        val b3 = 0 < descriptionText.text.trim().length

        // For example, one selected reason with no images returns 3. Nothing selected, no images
        // and a description of only spaces returns 2, because trim leaves length 0.
        if (b2 || b3 || b1) {
            return 3
        }
        return 2
    }

    override fun loadImage(context: Context, uri: Uri?, view: ImageView) {
        Glide.with(context).load(uri).error(R.drawable.fb_ic_feedback_adderror).into(view)
    }

    override fun submitFeedback(activity: FeedbackActivity,
                                reasonList: ArrayList<ReasonType>,
                                imageUriList: ArrayList<Uri>,
                                descriptionText: EditText,
                                feedbackCallback: o_2,
                                headerText_: FlagSetter) {
        val isReportBug = reasonList.any { it.selected }
        // In this case a DelayedRunnable is posted on the description view to run after 500 ms,
        // and the method returns before reaching super, so nothing is submitted on this call.
        if (isReportBug && imageUriList.isEmpty() && descriptionText.text.trim().isEmpty()) {
            descriptionText.postDelayed(DelayedRunnable(6, this, activity), 500)
            return
        }
        super.submitFeedback(activity, reasonList, imageUriList, descriptionText, feedbackCallback, headerText_)
    }

    override fun getHintText(context: Context): String {
        return context.getString(R.string.fb_any)
    }

    override fun getTitleText(context: Context): String {
        return context.getString(R.string.submit_feedback_text)
    }

}
