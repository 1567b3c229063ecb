package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test

import android.view.View
import app.model.ui.TimeOption

/**
 * Buttons of the debug screen: kind 0 shows the lunch reminder (CCDebugActivity.resetDebugState's second option).
 * Kind 1 (the food full-screen ad's button) has no action that the code shows.
 */
class DebugRouteListener(private val activity: CCDebugActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.resetDebugState(TimeOption.LUNCH)
        }
    }
}
