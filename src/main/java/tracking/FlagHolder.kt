package tracking

import android.app.Activity
import androidx.core.app.NotificationManagerCompat

/** MainActivity's flag, re-read on each resume: whether the app may post notifications. */
class FlagHolder {
    var enabled = false

    fun refresh(activity: Activity) {
        enabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
    }

    companion object {
        @Volatile
        var instance: FlagHolder? = null
    }
}
