/*
 * Re-runs the search with the field's current text while the view model is searching, and
 * otherwise loads the tab numbered by action. Nothing happens before the activity has a view
 * model.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import app.config.RecyclerViewModel
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class FoodSearchQueryAction(
    private val activity: FoodSearchActivity,
    private val searchField: EditText?
) : Function3<View, Int, RecyclerViewModel?, Unit> {
    override fun invoke(view: View, action: Int, model: RecyclerViewModel?) {
        val vm = activity.viewModel ?: return
        val query = searchField?.text?.toString()
        if (vm.isSearching()) {
            vm.search(query)
        } else {
            vm.loadTab(action, false)
        }
    }
}
