/*
 * Checks whether the app may post notifications and, if it may not, tries to open a screen for the
 * user by starting an activity. The first intent's action and extras depend on the API level and
 * carry the package name and the app uid. If starting that intent throws, a second intent with a
 * decoded action and a package URI is tried, and a failure there is only logged. The function
 * returns true only when notifications are already enabled.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import strings.StringDecoder

object NotificationPermission {
  fun ensureBackgroundPermission(context: Context): Boolean {
    StringDecoder.decode("", "")

    val notificationManager = NotificationManagerCompat.from(context)
    // Returning early here means no screen opens when notifications are already allowed.
    if (notificationManager.areNotificationsEnabled()) {
      return true
    }

    try {
      val intent = Intent().also {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          it.action = StringDecoder.decode("", "")
          it.putExtra(StringDecoder.decode("", ""), context.packageName)
          it.putExtra(StringDecoder.decode("", ""), context.applicationInfo.uid)
        } else {
          it.action = StringDecoder.decode(
            "",
            ""
          )
        }
        // These two extras are added on every API level, after the branch and on top of any extras
        // set inside it.
        it.putExtra(StringDecoder.decode("", ""), context.packageName)
        it.putExtra(StringDecoder.decode("", ""), context.applicationInfo.uid)
      }

      context.startActivity(intent)
    } catch (e: Exception) {
      e.printStackTrace()
      TextViewUtils.logMessage(StringDecoder.decode("", "") + e)
      try {
        val intent = Intent()
          .also {
            it.action = StringDecoder.decode("", "")

            // Uri.fromParts builds an opaque URI of the form scheme:packageName with no fragment.
            val uri = Uri.fromParts(StringDecoder.decode("", ""), context.packageName, null)
            it.data = uri
        }
        context.startActivity(intent)
      } catch (e: Exception) {
        e.printStackTrace()
        TextViewUtils.logMessage(StringDecoder.decode("", "") + e)
      }
    }

    // This is false even when a screen did open, because the user's choice there is not yet known.
    return false
  }
}
