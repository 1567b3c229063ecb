package app.clicks

import android.content.Context
import android.net.Uri
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.alpha.activity.FeedbackActivity
import androidx.datastore.preferences.protobuf.o_2
import app.ui.callback.FlagSetter
import feedback2.FeedbackLauncher
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import org.json.JSONArray

open class FeedbackUtils {

	// Method to load an image into the ImageView using Glide
	open fun loadImage(context: Context, imagePath: Uri?, imageView: ImageView) {

		com.bumptech.glide.Glide.with(context).load(imagePath)
			.error(R.drawable.fb_ic_feedback_adderror).into(imageView)
	}

	// Method to format and submit feedback data
	open fun submitFeedback(
		appcompatactivity: FeedbackActivity,
		reasonList: ArrayList<ReasonType>,
		uriList: ArrayList<Uri>,
		message: EditText,
		dataStore: o_2,
		setter: FlagSetter
	) {
		// Encode each reason's selection as 1 or 0
		val jsonReasons = JSONArray()
		for (reasonType in reasonList) {
			// One entry per reason, in list order, so positions match reasonList indexes.
			jsonReasons.put(if (reasonType.selected) 1 else 0)
		}
		// The message text and reason encoding are read now, at submission time.
		dataStore.j(
			appcompatactivity,
			FeedbackLauncher(
				appcompatactivity,
				dataStore,
				message.text.toString(),
				jsonReasons.toString(),
				uriList,
				setter
			)
		)
	}

	// Method to calculate the validation state for the UI
	open fun getValidationState(
		context: Context, reasonList: ArrayList<ReasonType>,
		uriList: ArrayList<Uri>, inputEditText: EditText
	): Int {
		// 3 when an image is attached or the trimmed text has at least 6 characters, else 2
		return if (uriList.isNotEmpty() or (inputEditText.text.trim().length >= 6)) {
			3
		} else 2
	}

	// Method to format the hint text
	open fun getHintText(context: Context): String {
		return String.format(
			context.getString(R.string.fb_please_tell_more), "6" + ""
		)
	}

	// Method to format the title text
	open fun getTitleText(context: Context): String {
		return context.getString(R.string.fb_tell_us_your_problem)
	}
}
