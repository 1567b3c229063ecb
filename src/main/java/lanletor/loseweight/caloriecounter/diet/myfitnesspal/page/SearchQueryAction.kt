/*
 * Handles a query string from the icon picker: a non-empty query becomes the view model's title,
 * and the picker is dismissed in every case.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page

import android.text.TextUtils
import app.dialogs.FoodIconPickerDialog

internal class SearchQueryAction(
    private val activity: CreateModifyFoodActivity,
    private val dialog: FoodIconPickerDialog
) : (String) -> Unit {
    override fun invoke(query: String) {
        activity.viewModel?.takeIf { !TextUtils.isEmpty(query) }?.setTitle(query)
        dialog.dismissSafely()
    }
}
