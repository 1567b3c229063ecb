/*
 * Checks that the notification debug screen, asked for the water reminder, both writes the
 * reminder's text into its text view and posts a notification. The activity is built but never
 * created; its layout is set by hand, then showReminderNotification is called directly.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import app.prefs.NotificationHelper
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebugScreensTest {
    @Test
    fun notificationDebugShowsTheChosenReminder() {
        val activity = Robolectric.buildActivity(NotificationDebugActivity::class.java).get()
        // Grants the runtime notification permission before showing, since posting a notification
        // needs it on newer platform levels.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The screen binds its layout through data binding, which the build does not generate yet.
        activity.setContentView(R.layout.activity_notification_debug_layout)
        activity.showReminderNotification(NotificationHelper.ID_WATER_NOTIFY)
        val shown = activity.findViewById<TextView>(R.id.notification_text_tv).text.split("\n")
        // The shown text must split on newlines into exactly two lines, and neither may be empty.
        assertEquals(2, shown.size)
        assertTrue(shown.all { it.isNotEmpty() })
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(manager).getNotification(6122))
    }
}
