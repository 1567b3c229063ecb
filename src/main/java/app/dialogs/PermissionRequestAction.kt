/*
 * A click handler for the notification prompt that acts only while its host fragment is attached.
 * Below API 33 it enables notifications in SettingsStore and ensures the background permission;
 * from 33 it requests a runtime permission with a SettingsPermissionCallback. In both cases it
 * then dismisses the host.
 */
package app.dialogs

import android.os.Build
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.oldstore.SettingsStore
import strings.StringDecoder
import app.text.PermissionRequest
import app.util2.NotificationPermission

class PermissionRequestAction(
    private val host: NotificationTurnOnFragment,
    private val activity: FragmentActivity,
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        if (host.activity != null) {
            if (Build.VERSION.SDK_INT < 33) {
                val appSettings = SettingsStore.getInstance(activity)
                appSettings.enableNotifications()
                NotificationPermission.ensureBackgroundPermission(activity)
            } else {
                val permissionRequest = PermissionRequest(host.requireActivity())
                permissionRequest.permission(StringDecoder.m("", ""))
                permissionRequest.request(SettingsPermissionCallback(activity))
            }
            host.dismissSafely()
        }
    }
}
