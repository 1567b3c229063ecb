/*
 * Stateless shared handler for a dialog button that just closes the given bottom dialog.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports

import android.view.View
import app.dialogs.BaseBottomDialog

object CreateSportDismissListener : (View, BaseBottomDialog) -> Unit {

    override operator fun invoke(view: View, dialog: BaseBottomDialog) {
        dialog.dismissSafely()
    }
}
