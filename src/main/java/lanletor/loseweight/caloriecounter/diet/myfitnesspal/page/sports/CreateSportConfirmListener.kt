package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports

import android.view.View
import app.dialogs.BaseBottomDialog

/** Closes the dialog and opens the icon picker on the current icon key. */
class CreateSportConfirmListener(private val activity: CreateSportActivity) : (View,
    BaseBottomDialog) -> Unit {

    override operator fun invoke(view: View, dialog: BaseBottomDialog) {
        dialog.dismissSafely()
        val picker = activity.iconPickerFragment
        picker.selectIconByKey(activity.viewModel?.let { it.foodName.value ?: "" })
        activity.iconPickerFragment.show(activity.supportFragmentManager)
    }
}
