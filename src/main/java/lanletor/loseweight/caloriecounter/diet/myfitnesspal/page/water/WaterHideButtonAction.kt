package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water

import android.view.View
import strings.StringDecoder

class WaterHideButtonAction(private val activity: WaterActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        StringDecoder.decode("", "")
        WaterActivity.LAUNCHER
        val activity = this.activity
        val waterSetting = activity.settingTipView.value as View
        waterSetting.visibility = View.GONE

        WaterSettingActivity.LAUNCHER.launch(1, activity.currentDate, activity)
    }
}
