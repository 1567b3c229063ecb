/*
 * Handles taps on settings rows, with the row index fixed when the listener is built. Index 0
 * opens the privacy policy. Index 1 records the first tap on protected permission, shows that
 * dialog and refreshes the activity's visibility. Any other index starts the water settings
 * screen.
 */
package app.weightchart

import android.view.View
import app.backup.LongPrefStore
import app.dialogs.ProtectedPermissionDialog
import app.oldstore.SettingsStore
import strings.StringDecoder
import app.util2.AppUtils.Helpers as AppUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.SettingActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity

class SettingRowClickListener(
    val activity: SettingActivity,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                AppUtils.openPrivacyPolicy(activity)
            }

            1 -> {
                val value = SettingsStore.getInstance(activity)
                // Only while the flag is still false does a tap set it true and save the current
                // time as a long. Later taps skip this, so the saved time stays that of the first
                // tap.
                if (value.protectedPermissionClicked == false) {
                    SettingsStore.getInstance(activity).protectedPermissionClicked = true
                    LongPrefStore.getInstance(activity)
                        .saveLong(System.currentTimeMillis(), StringDecoder.m("", ""))
                }
                ProtectedPermissionDialog.show(
                    activity.supportFragmentManager,
                    System.currentTimeMillis(),
                    true
                )
                // refreshVisibility runs after the flag may have changed, so the screen can read
                // the updated value.
                activity.refreshVisibility()
            }

            else -> {
                WaterSettingActivity.start(3, -1L, activity)
            }
        }
    }
}
