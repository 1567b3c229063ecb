/*
 * Posts null to the guide's showGuide and guideType, opens the app-settings guide on the hosting
 * activity, saves a preference flag saying the protect step was applied, and then sets
 * hasPermission on the dialog.
 */
package app.dialogs

import android.view.View
import app.permission.PermissionGuide
import app.permission.PreferenceStore

internal class ApplyProtectPermissionAction(
    private val fragment: ProtectedPermissionDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        val guide = PermissionGuide.getInstance()
        val activity = fragment.requireActivity()
        guide.showGuide.postValue(null)
        guide.guideType.postValue(null)
        guide.startGuide(activity, guide.appSettingGuide)
        val store = PreferenceStore.getInstance()
        try {
            val editor = store.getPreferences(activity).edit()
            editor.putBoolean("has_apply_protect_permission", true)
            // commit writes synchronously. A throwable from the preferences is only printed, so
            // hasPermission is set even when the flag was not saved.
            editor.commit()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        fragment.hasPermission = true
    }
}
