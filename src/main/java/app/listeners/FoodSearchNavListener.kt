/*
 * Type 0 clicks open the food creation flow; any other type only hides the top panel of the food
 * search screen.
 */
package app.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class FoodSearchNavListener(
    private val activity: FoodSearchActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                activity.openCreateFood()
            }
            else -> {
                activity.hideTopPanel()
            }
        }
    }
}
