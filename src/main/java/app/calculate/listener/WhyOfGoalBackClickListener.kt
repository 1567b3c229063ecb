/*
 * Click handler for the why-of-goal screen that treats a tap like the system back action by
 * calling onBackPressed.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.WhyOfGoalActivity

class WhyOfGoalBackClickListener(private val activity: WhyOfGoalActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
