package app.sport.ui

import app.dialogs.BaseBottomDialog
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.SportsSearchActivity

// Closing the delete dialog clears the view model's request to show it.
class SearchDismissListener(private val activity: SportsSearchActivity) : (BaseBottomDialog) -> Unit {
    override fun invoke(dialog: BaseBottomDialog) {
        activity.viewModel?.loading?.value = false
    }
}
