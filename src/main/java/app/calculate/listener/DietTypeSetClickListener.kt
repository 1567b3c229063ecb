/*
 * Click handler for the diet-type screen that ignores the tapped view and always calls proceedNext
 * with false.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.DietTypeSetActivity

class DietTypeSetClickListener(private val activity: DietTypeSetActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.proceedNext(false)
    }
}
