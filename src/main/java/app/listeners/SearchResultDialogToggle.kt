/*
 * Shows or dismisses a confirmation dialog for the search view model's pending click. Showing
 * builds a new dialog from the clicked entity's title and id, sets its right action to select that
 * entity and its dismissal to clear loading, and stores it on the activity. Hiding dismisses the
 * stored dialog.
 */
package app.listeners

import app.dialogs.CommonConfirmDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class SearchResultDialogToggle(private val activity: FoodSearchActivity): (Boolean) -> Unit {
    override fun invoke(isShow: Boolean) {
        activity.apply {
            if (isShow) {
                // With no pending click, or no view model, nothing is dismissed or shown.
                val clickedEntity = viewModel?.pendingClick ?: return
                val clickedTitle = clickedEntity.title
                val clickedId = clickedEntity.id
                // Any dialog that is already open is dismissed before its reference is replaced,
                // so it is not left on screen without a reference.
                this.confirmDialog?.dismissSafely()
                val dialogFactory = CommonConfirmDialog.ConfirmDialogFactory
                val confirmDialog = dialogFactory.create(
                    2131820738,
                    2131820849,
                    clickedTitle,
                    clickedId
                )
                confirmDialog.setRightAction(
                    FoodSearchSelectAction(
                        this,
                        clickedEntity
                    )
                )
                this.confirmDialog = confirmDialog
                // Dismissal sets the view model's loading flag back to false through the activity.
                confirmDialog.dismissListener = DialogDismissListener(this)
                this.confirmDialog?.show(supportFragmentManager)
            } else {
                this.confirmDialog?.dismissSafely()
            }
        }
    }
}
