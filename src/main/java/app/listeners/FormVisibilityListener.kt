/*
 * Adjusts the form on a load flag. True hides the list container and scrolls to the root layout's
 * top. False moves focus to the root layout and hides the card view.
 */
package app.listeners

import androidx.core.view.isVisible
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity

class FormVisibilityListener(private val activity: CreateModifyFoodActivity): (Boolean) -> Unit {
    override fun invoke(isLoad: Boolean) {
        if (isLoad) {
            activity.binding?.listContainer?.isVisible = false
        }

        if (!isLoad) {
            activity.binding?.rootLayout?.requestFocus()
        }

        if (!isLoad) {
            activity.binding?.cardView?.isVisible = false
        } else {
            activity.binding?.scrollView?.scrollTo(
                0, activity.binding?.rootLayout?.top ?: 0
            )
        }
    }
}
