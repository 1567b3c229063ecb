/*
 * Handles the two state-listener events of a step-detail flow. A state change posts true on an
 * event-bus channel. It then opens the step detail screen when the settings store's JSON cache is
 * non-empty, and otherwise shows the step goal dialog. An items change records that the permission
 * rationale was shown and opens the permission dialog.
 */
package app.dialogs

import androidx.fragment.app.FragmentActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.oldstore.SettingsStore
import app.text.StateListener
import strings.StringDecoder
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.StepDetailActivity

class PermissionResultCallback(val activity: FragmentActivity, val detailId: Long) :
    StateListener {

    override fun onStateChanged(isPro: Boolean) {
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).post(true)

        val json = SettingsStore.getInstance(activity).getJsonCache()
        val permissionsGranted = json.isNotEmpty()

        if (permissionsGranted) {
            StepDetailActivity.Launcher.start(activity, detailId)
        } else {
            StepGoalDialog.newInstance(
                activity.supportFragmentManager, detailId, true
            )
        }
    }

    override fun onItemsChanged(list: ArrayList<*>, isFree: Boolean) {
        val prefs2 = SettingsStore.getInstance(activity)
        prefs2.permissionRationaleShown = true

        PermissionDialog.Companion.show(
            activity.supportFragmentManager
        )
    }
}
