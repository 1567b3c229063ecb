/*
 * Bottom-dialog click handler that launches the activity's gallery picker with no input and then
 * dismisses the dialog that fired it.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import android.view.View
import app.dialogs.BaseBottomDialog

internal class ClearFoodAction(private val activity: CreateModifyFoodActivity) :
    (View, BaseBottomDialog) -> Unit {
    override fun invoke(view: View, dialog: BaseBottomDialog) {
        activity.galleryLauncher.launch(null)
        dialog.dismissSafely()
    }
}
