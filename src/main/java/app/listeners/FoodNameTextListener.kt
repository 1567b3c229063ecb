/*
 * When the food name becomes non-empty while the activity has an image pending, this selects all
 * text in the amount input in a main-scope coroutine.
 */
package app.listeners

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class FoodNameTextListener(private val activity: CreateModifyFoodActivity): (String) -> Unit {
    override fun invoke(s: String) {
        if (s.isNotEmpty() && activity.hasImagePending) {
            val amountInput = activity.binding?.amountInput
            MainScope().launch {
                amountInput?.selectAll()
            }
        }
    }
}
