/*
 * Marks the given position as selected in the activity's speed adapter. If the adapter is null,
 * nothing happens.
 */
package app.guide.listeners

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.guide.GuideGoalSpeedActivity

class SpeedChangeListener(val activity:GuideGoalSpeedActivity):
    Function2<View, Int, Unit> {
    override fun invoke(v: View, position: Int) {
        activity.speedAdapter?.setSelectedPosition(position)
    }
}
