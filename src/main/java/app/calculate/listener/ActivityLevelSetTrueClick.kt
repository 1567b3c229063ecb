/*
 * Click handler that calls the activity-level activity's onLevelConfirmed with true and ignores
 * the clicked view.
 */
package app.calculate.listener

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.ActivityLevelSetActivity

class ActivityLevelSetTrueClick(private val activity: ActivityLevelSetActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.onLevelConfirmed(true)
    }
}
