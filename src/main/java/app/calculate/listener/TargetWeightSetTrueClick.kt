/*
 * Click handler that calls the target-weight activity's onConfirm with true and ignores the
 * clicked view.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.TargetWeightSetActivity

class TargetWeightSetTrueClick(private val activity: TargetWeightSetActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.onConfirm(true)
    }
}
