/*
 * Routes a click on a settings screen by the action code fixed at construction. Code 0 closes the
 * activity, 1 opens the other-settings screen, and any other value opens the drinking widget
 * screen.
 */
package app.weightchart

import android.content.Intent
import android.view.View
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.OtherSettingsActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.DrinkingWidgetActivity

class SettingsClickListener(
    private val activityRef: SettingActivity,
    private val actionType: Int
) : View.OnClickListener {
    /**
     * Each instance keeps one action code, so one listener serves one button and every click
     * repeats the same action.
     */
    override fun onClick(clickedView: View) {
        when (actionType) {
            0 -> {
                activityRef.finish()
            }
            1 -> {
                activityRef.startActivity(Intent(activityRef, OtherSettingsActivity::class.java))
            }
            else -> {
                StringDecoder.decode("", "")
                activityRef.startActivity(Intent(activityRef, DrinkingWidgetActivity::class.java))
            }
        }
    }
}
