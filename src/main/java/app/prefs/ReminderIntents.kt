package app.prefs

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import app.alarm.ExactAlarmUtils
import app.model.ui.TimeOption
import app.resources.MealReminder
import app.resources.ResourceProvider
import app.resources.TrialPolicy
import app.util2.CalendarUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.reminder.CalorieCounterReminderJobService
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.reminder.CalorieReminderReceiver
import strings.StringDecoder

/**
 * The meal reminders: schedules each active reminder with an alarm (and a job as a back-up) at its time,
 * shows its notification when the alarm fires, and cancels them all.
 */
object ReminderIntents {

    /** The meal reminders, each with its time of day: breakfast, lunch and dinner (TrialPolicy). */
    val reminders: List<ResourceProvider> =
        listOf(MealReminder(15, TimeOption.BREAKFAST), MealReminder(16, TimeOption.LUNCH), TrialPolicy())

    /** When each reminder last showed, so a repeated alarm within seconds shows nothing. */
    val lastTriggerTimes = HashMap<Int, Long>()

    /** The alarms set, by reminder id. */
    val intents = HashMap<Int, PendingIntent>()

    val instance: ReminderIntents
        get() = this

    /** The switched-on reminders that showed today: CalorieReminderReceiver sets each again a day later. */
    fun loadReminders(): List<ResourceProvider> =
        reminders.filter { (lastTriggerTimes[it.id] ?: 0L) >= CalendarUtils.startOfToday() && it.isSwitchedOn() }

    /** The broadcast that CalorieReminderReceiver gets for reminder [id]. */
    @JvmStatic
    fun createReminderIntent(context: Context, id: Int): Intent =
        Intent(context, CalorieReminderReceiver::class.java)
            .setPackage(context.packageName)
            .putExtra(StringDecoder.decode("", ""), id)

    /** Cancels every reminder, then schedules each switched-on one at its next time (tomorrow's once today's passed). */
    @JvmStatic
    fun scheduleReminders(context: Context) {
        cancelAll(context)
        for (reminder in reminders.filter { it.isSwitchedOn() }) {
            val today = reminder.timeMillis()
            val time = if (today > System.currentTimeMillis()) today else today + 86400000L
            scheduleReminder(reminder.id, time, context)
            scheduleBackupReminder(reminder.id, time, context)
        }
    }

    /** Sets the reminders again after a switch changed (NotificationsActivity.refreshSwitches). */
    @JvmStatic
    fun refresh(context: Context) = scheduleReminders(context)

    fun scheduleReminder(id: Int, time: Long, context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pending = PendingIntent.getBroadcast(
            context, id, createReminderIntent(context, id),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        if (ExactAlarmUtils.canScheduleExactAlarms2(context)) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pending)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, pending)
        }
        intents[id] = pending
    }

    /** A job that sends the same broadcast, in case the alarm is dropped. */
    fun scheduleBackupReminder(id: Int, time: Long, context: Context) {
        val extras = PersistableBundle()
        extras.putInt(StringDecoder.decode("", ""), id)
        val job = JobInfo.Builder(id, ComponentName(context, CalorieCounterReminderJobService::class.java))
            .setMinimumLatency((time - System.currentTimeMillis()).coerceAtLeast(0L))
            .setExtras(extras)
            .build()
        (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
    }

    /** Shows the notification of reminder [id] and records when. */
    fun showReminder(context: Context, id: Int) {
        val reminder = reminders.firstOrNull { it.id == id } ?: return
        lastTriggerTimes[id] = System.currentTimeMillis()
        val labels = reminder.labels(context, arrayOf())
        NotificationHelper.createChannel(context)
        val notification = NotificationHelper.buildNotification(context, labels[0], labels[1]).build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(id, notification)
    }

    @JvmStatic
    fun cancelAll(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        for (reminder in reminders) {
            (intents.remove(reminder.id) ?: PendingIntent.getBroadcast(
                context, reminder.id, createReminderIntent(context, reminder.id),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_NO_CREATE
            ))?.let { alarmManager.cancel(it) }
            jobScheduler.cancel(reminder.id)
        }
    }
}
