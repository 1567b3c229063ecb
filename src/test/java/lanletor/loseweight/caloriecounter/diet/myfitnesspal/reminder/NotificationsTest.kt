package lanletor.loseweight.caloriecounter.diet.myfitnesspal.reminder

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import app.alarm.ExactAlarmUtils
import app.prefs.ReminderIntents
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.CCDebugActivity
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @After
    fun debugOptionsOff() {
        CCDebugActivity.firstOptionSelected = false
        CCDebugActivity.secondOptionSelected = false
        CCDebugActivity.exerciseSynced = false
    }

    // The debug screen's three options switch the breakfast, lunch and dinner reminders on, five seconds ahead. Each
    // alarm's receiver shows its reminder, then sets it again a day later: that stops at the exact-alarm check's
    // hidden service name. An alarm without a reminder id shows and sets nothing.
    @Test
    fun eachMealReminderFiredIsShownAndSetAgain() {
        val context = RuntimeEnvironment.getApplication()
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        ReminderIntents.lastTriggerTimes.clear()
        CCDebugActivity.firstOptionSelected = true
        CCDebugActivity.secondOptionSelected = true
        CCDebugActivity.exerciseSynced = true
        CalorieReminderReceiver().onReceive(context, Intent())
        assertTrue(manager.allNotifications.isEmpty())
        for (id in listOf(15, 16, 2)) {
            val stop = assertThrows(NullPointerException::class.java) {
                CalorieReminderReceiver().onReceive(context, ReminderIntents.createReminderIntent(context, id))
            }
            assertNotNull(manager.getNotification(id))
            assertTrue(stop.stackTrace.any { it.methodName == "scheduleReminder" })
            assertTrue(stop.stackTrace.any { it.className == ExactAlarmUtils::class.java.name })
        }
    }

    // after a restart the set alarms are not in memory: setting the reminders again after a switch changed cancels
    // them all the same, before it stops at the switches' hidden store name
    @Test
    fun aReminderSwitchedOffAfterARestartIsCancelled() {
        val context = RuntimeEnvironment.getApplication()
        val alarms = context.getSystemService(AlarmManager::class.java)
        val set = PendingIntent.getBroadcast(context, 15, ReminderIntents.createReminderIntent(context, 15), PendingIntent.FLAG_IMMUTABLE)
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000L, set)
        ReminderIntents.intents.clear()
        assertThrows(IllegalStateException::class.java) { ReminderIntents.refresh(context) }
        assertTrue(shadowOf(alarms).scheduledAlarms.isEmpty())
    }
}
