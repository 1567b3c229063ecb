/*
 * Click handler for the height screen's positive answer; it ignores the view and calls
 * proceedToWeight with true.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.HeightSetActivity

class HeightSetYesClickListener(private val activity: HeightSetActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.proceedToWeight(true)
    }
}
