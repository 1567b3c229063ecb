/*
 * Forwards a tap on any view to the guide activity's back-press handling, so a view can act as a
 * back button.
 */
package app.guide.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.guide.GuideGoalSpeedActivity

class BackPressHandler(val activity:GuideGoalSpeedActivity): Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.onBackPressed()
    }

}
