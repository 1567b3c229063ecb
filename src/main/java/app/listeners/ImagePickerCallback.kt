/*
 * Links picker events to the activity. A state change launches the photo launcher with a path
 * created by the view model. An items change picks one of two string resources by the camera flag
 * and passes it on.
 */
package app.listeners

import androidx.appcompat.widget.e1_2
import app.text.StateListener
import strings.StringDecoder.Companion.decode
import app.util2.AppUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity

class ImagePickerCallback(private val activity: CreateModifyFoodActivity): StateListener {

    override fun onStateChanged(updateViewPager: Boolean) {
        activity.photoLauncher?.launch(activity.viewModel?.createPhotoPath())
    }

    override fun onItemsChanged(option: ArrayList<*>, isCamera: Boolean) {
        val msg = if (isCamera) {
            // Only on the camera branch does it open the app settings screen, and it does so
            // before the message string is read.
            AppUtils.helpers.openAppSettings(activity)
            activity.getString(2131821736)
        } else {
            activity.getString(2131820736)
        }
        decode("", "")
        e1_2.n(msg, 0)
    }
}
