/*
 * Handles taps on settings rows, with the row index fixed when the listener is built. Index 0
 * shows the rating dialog with the activity's chart config and null as its third argument. Index 1
 * opens the meal time screen with two boolean extras, both false. Any other index opens the
 * privacy screen.
 */
package app.weightchart

import android.content.Intent
import android.view.View
import strings.StringDecoder
import app.util2.RatingDialogs
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MealTimeActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PrivacyActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity

class PrivacyRowClickListener(
    val activity: SettingActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                RatingDialogs.showRatingDialog(activity, activity.chartConfig, null)
            }

            1 -> {
                StringDecoder.m("", "")
                // The intent is built first so that both extras are attached before startActivity
                // launches the screen.
                val intent = Intent(activity, MealTimeActivity::class.java)
                intent.putExtra(StringDecoder.m("", ""), false)
                intent.putExtra(StringDecoder.m("", ""), false)
                activity.startActivity(intent)
            }

            else -> {
                StringDecoder.m("", "")
                activity.startActivity(Intent(activity, PrivacyActivity::class.java))
            }
        }
    }
}
