/*
 * Stateless, single-instance bottom-dialog click handler whose only effect is dismissing the
 * dialog passed to it.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import android.view.View
import app.dialogs.BaseBottomDialog

internal object DismissAction : (View, BaseBottomDialog) -> Unit {
    override fun invoke(view: View, dialog: BaseBottomDialog) {
        dialog.dismissSafely()
    }
}
