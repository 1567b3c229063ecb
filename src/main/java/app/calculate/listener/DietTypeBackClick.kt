/*
 * Click handler that sends any click on the diet-type screen to the activity's back-press
 * handling.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.DietTypeSetActivity

class DietTypeBackClick(private val activity: DietTypeSetActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
