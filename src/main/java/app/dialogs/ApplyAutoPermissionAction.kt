/*
 * Posts null to the guide's showGuide and guideType, opens the auto-start guide on the hosting
 * activity, saves a preference flag saying this step was applied, and then sets hasPendingRequest
 * on the dialog.
 */
package app.dialogs

import android.view.View
import app.permission.PermissionGuide
import app.permission.PreferenceStore

internal class ApplyAutoPermissionAction(
    private val fragment: ProtectedPermissionDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        val guide = PermissionGuide.getInstance()
        val activity = fragment.requireActivity()
        guide.showGuide.postValue(null)
        guide.guideType.postValue(null)
        guide.startGuide(activity, guide.autoStartGuide)
        val store = PreferenceStore.getInstance()
        try {
            val editor = store.getPreferences(activity).edit()
            editor.putBoolean("has_apply_auto_permission", true)
            // commit writes synchronously. Any throwable from getting or writing the preferences
            // is only printed, so the dialog flag below is still set.
            editor.commit()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        fragment.hasPendingRequest = true
    }
}
