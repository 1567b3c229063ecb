/*
 * Handles a click on a food list row. It looks up the row's item, reports the item's current
 * checked value, and asks the search view model to flip that value.
 */
package app.listeners

import android.view.View
import app.config.FoodPresenter
import app.config.RecyclerViewModel
import app.tasks.ErrorReporter
import strings.StringDecoder.Companion.decode
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class FoodItemCheckedAction(private val activity: FoodSearchActivity): (View, Int, Int, RecyclerViewModel?) -> Unit {
    override fun invoke(
        itemView: View,
        position: Int,
        viewType: Int,
        bean: RecyclerViewModel?
    ) {
        // A null bean or null items list gives a null food, which then counts as unchecked, with
        // an empty title and an empty id.
        val food: FoodPresenter? = bean?.items?.get(position)

        val message = "${decode("", "")}${food?.checked}"
        decode("", "")
        ErrorReporter.report("", "", message, "", "")
        val isChecked: Boolean = food?.checked ?: false

        val viewModel = activity.viewModel ?: return
        // The state passed is inverted, so an unchecked row (false) is sent as checked (true).
        viewModel.onItemClicked(food?.title ?: "", viewType, food?.id ?: "", !isChecked)
    }
}
