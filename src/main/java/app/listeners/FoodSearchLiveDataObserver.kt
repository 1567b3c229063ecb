/*
 * Reacts to a true load flag by choosing which input gets focus after a 100 ms delay. The amount
 * input is chosen when the view model is locked, and the weight input otherwise. A false flag does
 * nothing.
 */
package app.listeners

import android.text.TextUtils
import android.widget.EditText
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FoodSearchLiveDataObserver(private val activity: CreateModifyFoodActivity): (Boolean) -> Unit {
    override fun invoke(load: Boolean) {
        if (load) {
            val et: EditText? = if (activity.viewModel?.isLocked?.value == true) {
                // This is set only on the locked path: it is true when the entry is a draft with a
                // non-empty name.
                activity.hasImagePending = activity.viewModel?.isDraft == true && !TextUtils.isEmpty(activity.viewModel?.entryName)
                activity.binding?.amountInput
            } else {
                activity.binding?.weightInput
            }

            MainScope().launch {
                delay(100L)
                et?.let { TextViewUtils.focusWhenAttached(it) }
            }
        }
    }
}
