/*
 * Handles taps on account rows of the settings screen, with the row index fixed when the listener
 * is built. Index 0 shows a loading state and asks the billing helper to query billing info. It
 * then starts a coroutine on the recovery data's lifecycle owner, which runs a no-purchases dialog
 * step and passes it a callback that hides the loading state. Any other index opens the
 * notifications screen.
 */
package app.weightchart

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.billing2.BillingHelper
import app.observers.NoPurchasesDialogCoroutine
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.NotificationsActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity

class AccountRowClickListener(
    val activity: SettingActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val vm = activity.viewModel
                if (vm != null) {
                    // viewModel may be null, and the loading state is then not shown.
                    vm.showLoading(true)
                }
                val billingHelper = BillingHelper.getInstance(activity)
                billingHelper.queryBillingInfo()
                val iapData = activity.iapRecoverPurchase
                // If the recovery data has no lifecycle owner, the safe calls skip the launch and
                // the hide callback is never passed on. launchWhenCreated runs the block only once
                // the owner is at least CREATED.
                iapData.lifecycleOwner?.lifecycleScope?.launchWhenCreated {
                    NoPurchasesDialogCoroutine(
                        this,
                        {
                            val hideVm = activity.viewModel
                            if (hideVm != null) {
                                hideVm.hideLoading()
                            }
                        },
                        iapData,
                        StringDecoder.m("", "")
                    ).invokeSuspend()
                }
            }

            else -> {
                StringDecoder.m("", "")
                activity.startActivity(Intent(activity, NotificationsActivity::class.java))
            }
        }
    }
}
