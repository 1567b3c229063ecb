package lanletor.loseweight.caloriecounter.diet.myfitnesspal.reminder

import android.app.NotificationManager
import app.prefs.ReminderIntents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @Test
    fun mealReminderAlarmGoesToTheReceiverWhichShowsItsNotification() {
        val context = RuntimeEnvironment.getApplication()
        val alarm = ReminderIntents.createReminderIntent(context, 2)
        assertEquals(CalorieReminderReceiver::class.java.name, alarm.component!!.className)
        assertEquals(2, CalorieReminderReceiver.getReminderId(alarm))
        ReminderIntents.showReminder(context, 2)
        val manager = context.getSystemService(NotificationManager::class.java)
        assertNotNull(shadowOf(manager).getNotification(2))
        assertNotNull(ReminderIntents.lastTriggerTimes[2])
    }
}
