package app.dispatch

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * Notification access for a context: whether the app may post notifications, and posting one.
 */
class PermissionChecker(context: Context) {

    private val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    fun isGranted(): Boolean = manager.areNotificationsEnabled()

    @SuppressLint("MissingPermission")
    fun notify(id: Int, notification: Notification) {
        if (isGranted()) manager.notify(id, notification)
    }
}
