/*
 * Click handler that asks the BMR activity to run updateBmr, but only when a BMR value is present.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.BMRSetActivity

class BmrSetCheckClick(private val activity: BMRSetActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.apply {
            // A bmrValue of exactly -1 skips the update, so the click does nothing.
            if (bmrValue != -1f) {
                updateBmr()
            }
        }
    }
}
