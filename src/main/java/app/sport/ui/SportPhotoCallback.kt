/*
 * On a state change, builds a file path under the app's files subdirectory from the current time
 * in milliseconds. It stores that path in the view model's photoPath and starts the capture
 * launcher with it, ignoring the state value. onItemsChanged chooses a message by fromUI, opening
 * the app settings first when fromUI is true, and passes the message on.
 */
package app.sport.ui

import androidx.appcompat.widget.e1_2
import app.text.StateListener
import strings.StringDecoder
import app.util2.AppUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity

class SportPhotoCallback (private val activity: CreateSportActivity) : StateListener {
    override fun onStateChanged(state: Boolean) {
        activity.captureImageLauncher.let { launcher ->
            val photoPath = activity.viewModel?.let { viewModel ->
                val path = AppUtils.helpers.getFilesSubdirPath(FastingApp.instance) + "/" +
                        System.currentTimeMillis() + StringDecoder.decode("", "")
                viewModel.photoPath = path
                path
            }
            // If the view model is null, the launcher still starts, with a null path.
            launcher.launch(photoPath)
        }
    }

    override fun onItemsChanged(results: ArrayList<*>, fromUI: Boolean) {
        val message = if (fromUI) {
            AppUtils.helpers.openAppSettings(activity)
            activity.getString(2131821736)
        } else {
            activity.getString(2131820736)
        }
        e1_2.n(message, 0)
    }
}
