/*
 * A zero-argument action that passes the entity it was built with to the search view model's item
 * click handler.
 */
package app.listeners

import app.diary.FoodSearchVm.EmptyDrawer
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class FoodSearchSelectAction(private val activity: FoodSearchActivity, val entity: EmptyDrawer): () -> Unit{
    override fun invoke() {
        activity.viewModel?.onItemClick(entity)
    }
}
