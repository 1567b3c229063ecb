/*
 * Click handler for the target-weight screen that treats a tap like the system back action by
 * calling onBackPressed.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.TargetWeightSetActivity

class TargetWeightBackClickListener(private val activity: TargetWeightSetActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
