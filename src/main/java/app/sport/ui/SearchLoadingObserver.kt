/*
 * Shows or hides the activity's confirm dialog according to a Boolean flag. On true it takes the
 * label and hint from the view model's current search state, such as the one
 * SportItemLongClickListener fills, builds a dialog from them, wires a right-button action and a
 * dismiss listener, and keeps the dialog in the activity's confirmDialog so that a later false
 * value can dismiss it.
 */
package app.sport.ui

import app.dialogs.CommonConfirmDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity

class SearchLoadingObserver(
    private val activity: SportsSearchActivity
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            val startIndex = SportsSearchActivity.DEFAULT_INDEX
            val ad = activity.viewModel
            ad?.let { m ->
                val state = ad.state
                // With no view model or no search state, a true value shows nothing.
                state?.let { state ->
                    val title = state.label
                    val hint = state.hint
                    // Any dialog still open is dismissed first, so confirmDialog only ever refers
                    // to the newest dialog.
                    activity.confirmDialog?.dismissSafely()
                    val dialog = CommonConfirmDialog.ConfirmDialogFactory
                        .create(
                            2131820738,
                            2131820849,
                            title, hint
                        )
                    dialog.setRightAction(
                        ConfirmRightAction(
                            activity, state
                        )
                    )
                    activity.confirmDialog = dialog
                    dialog.dismissListener = SearchDismissListener(activity)
                    activity.confirmDialog?.show(activity.supportFragmentManager)
                }
            }
        } else {
            activity.confirmDialog?.dismissSafely()
        }

    }
}
