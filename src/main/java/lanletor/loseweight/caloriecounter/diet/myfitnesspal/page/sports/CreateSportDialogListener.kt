/*
 * Dialog-button handler that asks for a runtime permission through PermissionRequest, passes the
 * outcome to a SportPhotoCallback bound to the same activity, then closes the bottom dialog.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports

import android.view.View
import app.dialogs.BaseBottomDialog
import app.text.PermissionRequest
import app.sport.ui.SportPhotoCallback
import strings.StringDecoder

class CreateSportDialogListener(private val activity: CreateSportActivity) : (View,
    BaseBottomDialog) -> Unit {

    override operator fun invoke(view: View, dialog: BaseBottomDialog) {
        val request = PermissionRequest(activity)
        request.permission(StringDecoder.decode("", ""))
        request.request(SportPhotoCallback(activity))
        dialog.dismissSafely()
    }
}
