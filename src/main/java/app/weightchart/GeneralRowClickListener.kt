/*
 * Handles taps on general rows of the settings screen, with the row index fixed when the listener
 * is built. Index 0 shows a confirm dialog. Its left action does nothing, and its right action
 * shows loading and runs a delete-all-data job on the IO dispatcher. Index 1 opens the personal
 * data screen. Any other index switches the stored service mode between DEFAULT and ALTERNATE and
 * then refreshes the switch.
 */
package app.weightchart

import android.content.Intent
import android.view.View
import app.dialogs.CommonConfirmDialog
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import app.model.ui.ServiceMode
import app.prefs.Settings2
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.DeleteAllDataJob
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity

class GeneralRowClickListener(
    val activity: SettingActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                val dialog = CommonConfirmDialog.create(
                    2131820738, 2131820849,
                    activity.getString(2131820845), activity.getString(2131820844)
                )
                dialog.setLeftAction(NoOpCallback)
                // The deletion starts only from the right action, so closing the dialog any other
                // way deletes nothing.
                dialog.setRightAction {
                    val vm = activity.viewModel
                    if (vm != null) {
                        vm.showLoading(true)
                    }
                    // GlobalScope is not tied to the activity's lifecycle, so the job is not
                    // cancelled when this screen is destroyed.
                    CoroutineUtils.launch(
                        GlobalScope,
                        Dispatchers.IO,
                        DeleteAllDataJob(activity)
                    )
                }
                // show runs after both actions are set, so both buttons have their handlers from
                // the first display.
                dialog.show(activity.supportFragmentManager)
            }

            1 -> {
                StringDecoder.m("", "")
                activity.startActivity(Intent(activity, PersonalDataActivity::class.java))
            }

            else -> {
                val settings = Settings2.getInstance(activity)
                // DEFAULT becomes ALTERNATE, and any other mode becomes DEFAULT. The current value
                // is read through a second getInstance call.
                settings.serviceMode =
                    if (Settings2.getInstance(activity).serviceMode == ServiceMode.DEFAULT) {
                        ServiceMode.ALTERNATE
                    } else {
                        ServiceMode.DEFAULT
                    }
                // refreshSwitch runs after the write, so the switch can read the new mode.
                activity.refreshSwitch()
            }
        }
    }
}
