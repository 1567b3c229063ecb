/*
 * Type 0 clicks pass a null result with the code -1233 to the view model's setResult; any other
 * type hides the top panel.
 */
package app.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodSearchActivity

class FoodSearchRefreshListener(
    private val activity: FoodSearchActivity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val vm = activity.viewModel
                vm?.setResult(null, -1233)
            }
            else -> {
                activity.hideTopPanel()
            }
        }
    }
}
