/*
 * Click callback for the skip path: it logs a message and then calls goNext on the guide activity
 * with isSkipped true.
 */
package app.guide.listeners

import android.view.View
import app.log.logCommon
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.guide.GuideGoalSpeedActivity

class ClickSetFlagTrue(val activity:GuideGoalSpeedActivity):Function1<View, Unit>{
    override fun invoke(it: View) {
        logCommon(StringDecoder.decode("", ""))
        activity.goNext(
            isSkipped = true
        )
    }
}
