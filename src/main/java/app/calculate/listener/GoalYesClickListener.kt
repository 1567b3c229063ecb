/*
 * Click handler for the goal screen's positive answer: it logs a decoded message, then calls
 * saveAndOpenWhy with true.
 */
package app.calculate.listener

import android.view.View
import app.log.logCommon
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.GoalSetActivity

class GoalYesClickListener(private val activity: GoalSetActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        // The log runs before the save, so it is written even if saveAndOpenWhy then fails.
        logCommon(StringDecoder.decode("", ""))
        activity.saveAndOpenWhy(true)
    }
}
