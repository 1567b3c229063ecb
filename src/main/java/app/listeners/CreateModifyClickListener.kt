package app.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity

/**
 * CreateModifyFoodActivity's taps, as sport.SportClickListener's on the sport screen: 0 the servings field (opens the
 * servings tab; ClickDispatcher3 case 15 opens the serving-size tab), 1 the top bar's right text (saves the food).
 */
class CreateModifyClickListener(private val activity: CreateModifyFoodActivity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                activity.selectionPending = true
                activity.viewModel?.onTabChanged(1)
            }
            else -> activity.viewModel?.saveEntry()
        }
    }
}
