package app.listeners

import app.viewmodel.FoodSearchViewModel.EmptyDrawer
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class FoodSearchSelectAction(private val activity: FoodSearchActivity, val entity: EmptyDrawer): () -> Unit{
    override fun invoke() {
        activity.viewModel?.onItemClick(entity)
    }
}
