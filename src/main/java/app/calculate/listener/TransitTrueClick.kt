/*
 * Click handler that calls the transit activity's launchGoalSetActivity with true and ignores the
 * clicked view.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.TransitActivity

class TransitTrueClick(private val activity: TransitActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.launchGoalSetActivity(true)
    }
}
