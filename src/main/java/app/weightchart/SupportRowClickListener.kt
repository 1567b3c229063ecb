/*
 * Handles taps on support rows, with the row index fixed when the listener is built. Index 0
 * starts the feedback flow. Index 1 logs an event and starts a purchase through the billing
 * helper. Any other index starts no screen or flow.
 */
package app.weightchart

import android.view.View
import app.billing2.BillingHelper
import feedback.FeedbackLauncher
import app.log.logCommon
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity

class SupportRowClickListener(
    val activity: SettingActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                FeedbackLauncher.startFeedback(activity, StringDecoder.m("", ""))
            }

            1 -> {
                logCommon(StringDecoder.m("", ""))
                val helper = BillingHelper.getInstance(activity)
                helper.startPurchase(activity, 11)
            }

            else -> {
                StringDecoder.m("", "")
            }
        }
    }
}
