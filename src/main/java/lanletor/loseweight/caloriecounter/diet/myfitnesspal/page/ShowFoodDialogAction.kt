/*
 * Bottom-dialog click handler that requests a runtime permission through PermissionRequest, with
 * an ImagePickerCallback bound to the activity as the result handler, then dismisses the dialog.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import android.view.View
import app.dialogs.BaseBottomDialog
import app.listeners.ImagePickerCallback
import strings.StringDecoder
import app.text.PermissionRequest

internal class ShowFoodDialogAction(private val activity: CreateModifyFoodActivity) :
    (View, BaseBottomDialog) -> Unit {
    override fun invoke(view: View, dialog: BaseBottomDialog) {
        val request = PermissionRequest(activity)
        request.permission(StringDecoder.decode("", ""))
        request.request(ImagePickerCallback(activity))

        // The dialog closes as soon as the request call returns, without waiting for the
        // permission result.
        dialog.dismissSafely()
    }
}
