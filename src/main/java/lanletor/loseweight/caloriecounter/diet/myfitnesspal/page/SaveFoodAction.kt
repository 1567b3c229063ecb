/*
 * Closes the triggering dialog, then opens the activity's icon picker with the icon matching the
 * current entry title already selected.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import android.view.View
import app.dialogs.BaseBottomDialog

internal class SaveFoodAction(private val activity: CreateModifyFoodActivity) :
    (View, BaseBottomDialog) -> Unit {
    override fun invoke(view: View, dialog: BaseBottomDialog) {
        dialog.dismissSafely()
        val picker = activity.pickerDialog
        // A null title becomes an empty key, while a missing view model passes null.
        picker?.selectIconByKey(activity.viewModel?.let { it.entryTitle.value ?: "" })
        picker?.show(activity.supportFragmentManager)
    }
}
