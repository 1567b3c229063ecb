package app.listeners

import android.view.View
import android.widget.EditText
import app.config.RecyclerViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodDetailActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

/**
 * A food row: opens its detail for the chosen meal and day, looked up as the detail page does by the food's
 * kind (server food, barcode food or the user's own food), with the typed search text.
 */
class FoodSearchItemActionLambda(
    private val activity: FoodSearchActivity,
    private val searchField: EditText?
) : (View, Int, Int, RecyclerViewModel?) -> Unit {
    override fun invoke(itemView: View, position: Int, viewType: Int, bean: RecyclerViewModel?) {
        val food = bean?.items?.get(position) ?: return
        if (food.rowType != 0) return
        val viewModel = activity.viewModel ?: return
        activity.hideKeyboard()
        val product = viewModel.findProduct(food.id ?: "", food.title ?: "")
        val mode = FoodDetailActivity.Launcher.toMode(product?.kind)
        val label = if (mode == 1) product?.barcode ?: "" else food.title ?: ""
        val unit = product?.let { it.unitFor(it.mode) }
        val params = FoodDetailActivity.FoodDetailParams(
            unit?.count ?: -1, unit?.baseValue ?: -1f, mode, viewModel.mapTabToType(),
            endTime = viewModel.selectedDate, label = label
        )
        FoodDetailActivity.Launcher.start(activity, params, -1, searchField?.text?.toString() ?: "")
    }
}
