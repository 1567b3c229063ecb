/*
 * Dialog-button handler that starts the activity's gallery result launcher with no input, then
 * closes the triggering dialog.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports

import android.view.View
import app.dialogs.BaseBottomDialog

class CreateSportResetListener(private val activity: CreateSportActivity) : (View,
    BaseBottomDialog) -> Unit {

    override operator fun invoke(view: View, dialog: BaseBottomDialog) {
        activity.galleryResultLauncher.launch(null)
        dialog.dismissSafely()
    }
}
