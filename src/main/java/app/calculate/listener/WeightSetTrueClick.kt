/*
 * Click handler that calls the weight activity's navigateNext with true and ignores the clicked
 * view.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.WeightSetActivity

class WeightSetTrueClick(private val activity: WeightSetActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.navigateNext(true)
    }
}
