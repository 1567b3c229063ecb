/*
 * Click handler for WaterActivity that hides its setPointView and then starts WaterSettingActivity
 * with argument 1 and the activity's selectedDate.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water

import android.view.View
import strings.StringDecoder

class WaterHideButtonAction(private val activity: WaterActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        StringDecoder.decode("", "")
        WaterActivity.Launcher
        val activity = this.activity
        val waterSetting = activity.setPointView
        waterSetting.visibility = View.GONE

        WaterSettingActivity.start(1, activity.selectedDate, activity)
    }
}
