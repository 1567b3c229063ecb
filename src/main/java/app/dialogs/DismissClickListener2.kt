/*
 * On click, requests background permission through NotificationPermission and then sets
 * shouldSetup on the CalorieGoalDialog.
 */
package app.dialogs

import android.view.View
import app.util2.NotificationPermission

internal class DismissClickListener2(private val c: CalorieGoalDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // requireContext throws if the dialog is detached.
        NotificationPermission.ensureBackgroundPermission(c.requireContext())
        c.shouldSetup = true
    }
}
