package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test

import android.view.View
import app.model.ui.TimeOption

/**
 * Buttons of the debug screen: kind 0 shows the dinner reminder (CCDebugActivity.resetDebugState's third option).
 * Kind 1 (the activity full-screen ad's button) has no action that the code shows.
 */
class DebugHandlerListener(private val activity: CCDebugActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> activity.resetDebugState(TimeOption.DINNER)
        }
    }
}
