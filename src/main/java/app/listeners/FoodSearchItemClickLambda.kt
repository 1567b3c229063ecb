package app.listeners

import android.view.View
import app.config.RecyclerViewModel
import app.diary.FoodSearchVm
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

/** A food row's delete button: keeps the row and asks to confirm (the dialog follows loadingLive). */
class FoodSearchItemClickLambda(private val activity: FoodSearchActivity) : (View, Int, Int, RecyclerViewModel?) -> Unit {
    override fun invoke(itemView: View, position: Int, viewType: Int, bean: RecyclerViewModel?) {
        val food = bean?.items?.get(position) ?: return
        val viewModel = activity.viewModel ?: return
        viewModel.pendingClick = FoodSearchVm.EmptyDrawer(food.title ?: "", food.id ?: "", viewType)
        viewModel.loadingLive.value = true
    }
}
