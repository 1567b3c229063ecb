/*
 * Callback for a bottom dialog's dismissal that sets the search view model's loading flag back to
 * false.
 */
package app.listeners

import app.dialogs.BaseBottomDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class DialogDismissListener(private val activity: FoodSearchActivity): (BaseBottomDialog) -> Unit {
    override fun invoke(dialog: BaseBottomDialog) {
        activity.viewModel?.loadingLive?.value = false
    }
}
