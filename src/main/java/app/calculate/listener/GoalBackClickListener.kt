/*
 * Click handler for the goal screen that treats a tap like the system back action by calling
 * onBackPressed.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.GoalSetActivity

class GoalBackClickListener(private val activity: GoalSetActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.onBackPressed()
    }
}
