package app.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity

/** CreateModifyFoodActivity's serving fields: 0 opens the servings tab, 1 the serving-size tab (as ClickDispatcher3 case 15 does). */
class CreateModifyClickListener(private val activity: CreateModifyFoodActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.selectionPending = true
        activity.viewModel?.onTabChanged(if (id == 0) 1 else 2)
    }
}
