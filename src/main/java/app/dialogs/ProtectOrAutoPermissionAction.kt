/*
 * Single button handler for the protected-permission dialog that checks its two checkboxes in
 * order: protect first, then auto-start, and otherwise it closes the dialog. Each step posts null
 * to the guide's showGuide and guideType, starts the matching guide on the activity, saves a
 * preference flag and sets a field on the dialog. These steps repeat the bodies of
 * ApplyProtectPermissionAction and ApplyAutoPermissionAction.
 */
package app.dialogs

import android.view.View
import androidx.core.view.isVisible
import app.permission.PermissionGuide
import app.permission.PreferenceStore

internal class ProtectOrAutoPermissionAction(
    private val fragment: ProtectedPermissionDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A step is outstanding only when its checkbox is visible and unchecked. A hidden checkbox
        // is skipped. For example, with protect hidden and auto unchecked, the auto-start branch
        // runs.
        if (fragment.binding.protectCheck.isVisible && !fragment.binding.protectCheck.isChecked) {
            val guide = PermissionGuide.getInstance()
            val activity = fragment.requireActivity()
            guide.showGuide.postValue(null)
            guide.guideType.postValue(null)
            guide.startGuide(activity, guide.appSettingGuide)
            val store = PreferenceStore.getInstance()
            try {
                val editor = store.getPreferences(activity).edit()
                editor.putBoolean("has_apply_protect_permission", true)
                editor.commit()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Set even if saving the preference threw, since that failure is only printed.
            fragment.hasPermission = true
        } else if (fragment.binding.autoCheck.isVisible && !fragment.binding.autoCheck.isChecked) {
            val guide = PermissionGuide.getInstance()
            val activity = fragment.requireActivity()
            guide.showGuide.postValue(null)
            guide.guideType.postValue(null)
            guide.startGuide(activity, guide.autoStartGuide)
            val store = PreferenceStore.getInstance()
            try {
                val editor = store.getPreferences(activity).edit()
                editor.putBoolean("has_apply_auto_permission", true)
                editor.commit()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            fragment.hasPendingRequest = true
        } else {
            // Reached only when neither checkbox is both visible and unchecked.
            fragment.navigateOrDismiss(false)
        }
    }
}
