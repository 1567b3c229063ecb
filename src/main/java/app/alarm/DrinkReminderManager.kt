/*
 * Works out drink-reminder times inside a daily start/end window read from Settings2. It arms an
 * exact alarm plus a backup job for the next slot, and when a slot fires it decides whether to
 * open the reminder activity or post a notification. scheduleNextReminder steps forward from the
 * window start to the first slot after now, while nextReminderTime steps to the slot whose
 * interval covers now. checkAndShowReminder and onAlarmFired share the Settings2 fields
 * lastCheckedTime, lastNotifiedTime, popupCount and lastPopupTime, which keep one slot from being
 * counted or notified twice. Broadcast request code 100 and notification id 100 are each used both
 * to create and to cancel, so those pairs must stay equal.
 */
package app.alarm

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import app.drink.DrinkConfig
import app.prefs.Settings2
import strings.StringDecoder
import app.util2.ActivityTracker
import app.util2.ServiceLocator
import app.util2.TextViewUtils

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.DrinkReminderActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.reminder.DrinkJobService
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.reminder.DrinkReceiver

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Calendar

/**
 * Holds a context and a DrinkConfig. The config's beforeFactor, afterFactor, protectFactor and
 * alertMaxFactor scale the reminder interval in the snooze, popup-window and popup-spacing checks,
 * or cap the popup count.
 */
class DrinkReminderManager(
    val context: Context,
    val settings: DrinkConfig
) {

    val tag = StringDecoder.decode("", "")

    /** The reminder's timing factors, as FastingApp reads them. */
    val config: DrinkConfig
        get() = settings

    /** The manager itself: FastingApp's water tracker schedules through it. */
    fun getReminderScheduler(): DrinkReminderManager = this

    /**
     * Returns the same value as nextReminderTime: the slot covering now, or -1 outside the window.
     */
    fun getNextReminderTime(): Long = nextReminderTime()

    /** A drink was logged: plans the next reminder again. */
    fun refresh() = scheduleNextReminder()

    /**
     * Plans the next future slot and arms both the exact alarm and the job for it; does nothing at
     * all when reminders are turned off.
     */
    fun scheduleNextReminder() {
        val context = context
        if (!Settings2.getInstance(context).reminderEnabled) return

        val canSchedule = ExactAlarmUtils.isExactAlarmEnabled(context)

        // The old alarm and job are cancelled before the exact-alarm check, so a revoked
        // permission still clears the previous schedule instead of leaving it armed.
        cancelAlarm()
        JobSchedulerHelper.cancelJob(context)

        if (!canSchedule) {
            return
        }

        val fromTimeMillis =
            ExactAlarmUtils.timeToMillis(Settings2.getInstance(context).startHour, Settings2.getInstance(context).startMinute)
        val toTimeMillis =
            ExactAlarmUtils.timeToMillis(Settings2.getInstance(context).endHour, Settings2.getInstance(context).endMinute)
        val systemTime = System.currentTimeMillis()


        var startMillis = fromTimeMillis
        var endMillis = toTimeMillis
        // The reminder window spans midnight: either it started yesterday or it ends tomorrow
        if (endMillis <= fromTimeMillis) {

            // Window crossing midnight, e.g. 22:00–06:00: at 23:30 now is past the start, so the
            // end moves to tomorrow 06:00; at 03:00 the else branch moves the start back to
            // yesterday 22:00 and keeps today's 06:00 end.
            if (systemTime > fromTimeMillis || systemTime > ExactAlarmUtils.nextDayMillis(endMillis)) {
                endMillis = ExactAlarmUtils.nextDayMillis(toTimeMillis)
            } else {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = fromTimeMillis
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                startMillis = calendar.timeInMillis

            }
        }


        // The interval is added straight to millisecond timestamps, so Settings2.interval is used
        // as a millisecond count; the stepping loop below relies on it being positive.
        val intervalMillis = Settings2.getInstance(context).interval.toLong()

        var next = startMillis

        // Before the window start, next stays at today's start; after the window end, it jumps to
        // the next day's start.
        if (systemTime > next) {
            if (systemTime > endMillis) {
                next = ExactAlarmUtils.nextDayMillis(startMillis)

            } else {

                // Steps to the first slot at or after now, e.g. start 08:00, interval 2 h, now
                // 11:15 gives 08:00, 10:00, then 12:00.
                while (next < systemTime) next += intervalMillis
                val snooze = Settings2.getInstance(context).snoozeTime


                // A slot that falls right after a snooze is skipped
                if (snooze >= (next - intervalMillis * settings.beforeFactor).toLong() && snooze < next) {
                    Settings2.getInstance(context).skippedReminderTime = next
                    next += intervalMillis
                }

                // Skipping can push the slot past the window end, in which case it rolls to the
                // next day's start.
                if (next > endMillis) next = ExactAlarmUtils.nextDayMillis(startMillis)

            }
        }

        // The clock is read again, so a slot that is not strictly in the future is not armed; the
        // alarm and job then stay cancelled from the step above.
        if (next > System.currentTimeMillis()) {
            try {
                // The receiver class, action and request code 100 must match those built in
                // cancelAlarm, because the PendingIntent is matched by intent equality and extras
                // take no part in that match.
                val intent = Intent(context, DrinkReceiver::class.java)
                intent.action = TextViewUtils.buildPrefixedKey(context, StringDecoder.decode("", ""))
                intent.putExtra(StringDecoder.decode("", ""), next)
                intent.setPackage(context.packageName)
                AlarmHelper.setExactAlarm(
                    context, next, PendingIntent.getBroadcast(
                        context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )

                // The job is scheduled for the same time as the alarm, giving a second path to the
                // receiver logic.
                val manifestComponentName = ComponentName(context, DrinkJobService::class.java)
                JobSchedulerHelper.scheduleJob(context, next, manifestComponentName)

                val scheduledMessage = StringDecoder.decode("", "") + next
                StringDecoder.decode("", "")
                StringDecoder.decode("", "")


                Calendar.getInstance().apply { timeInMillis = next }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the slot whose interval covers now, or -1 outside the window. With start 08:00,
     * interval 2 h and now 11:15, 10:00 + 2 h is not before 11:15, so the result is 10:00; at
     * exactly 12:00 the result is still 10:00.
     */
    fun nextReminderTime(): Long {
        val context = context
        var fromTimeMillis =
            ExactAlarmUtils.timeToMillis(Settings2.getInstance(context).startHour, Settings2.getInstance(context).startMinute)
        var toTimeMillis =
            ExactAlarmUtils.timeToMillis(Settings2.getInstance(context).endHour, Settings2.getInstance(context).endMinute)
        val now = System.currentTimeMillis()
        // The reminder window spans midnight: either it started yesterday or it ends tomorrow
        if (toTimeMillis <= fromTimeMillis) {
            if (now > fromTimeMillis || now > ExactAlarmUtils.nextDayMillis(toTimeMillis)) {
                toTimeMillis = ExactAlarmUtils.nextDayMillis(toTimeMillis)
            } else {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = fromTimeMillis
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                fromTimeMillis = calendar.timeInMillis

            }
        }
        val interval = Settings2.getInstance(context).interval.toLong()
        var next = fromTimeMillis

        // Now is before the window start or at/after its end, so there is no current slot.
        if (now < next) return -1
        if (now >= toTimeMillis) return -1

        while (next + interval < now) next += interval

        val snooze = Settings2.getInstance(context).snoozeTime
        if (next < (interval * settings.beforeFactor + snooze).toLong()) next = -1

        // A slot set to -1 by the snooze comparison, or one earlier than the start, yields -1.
        return if (next >= fromTimeMillis) next else -1
    }

    /**
     * Runs when a slot fires and exits early if reminders are off, exact alarms are not allowed,
     * or no slot covers now.
     */
    fun checkAndShowReminder() {
        val context = context
        if (!Settings2.getInstance(context).reminderEnabled) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            return
        }

        if (!ExactAlarmUtils.isExactAlarmEnabled(context)) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")

            return
        }

        val nextAlarm = nextReminderTime()
        if (nextAlarm == -1L) {
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
            return
        }

        var isDuplicate = false
        // Read before the reset below, so it still holds the slot notified for the previous check.
        val oldTime = Settings2.getInstance(context).lastNotifiedTime

        // A new slot resets the popup count and the notified marker. Seeing the same slot again
        // sets isDuplicate, which keeps the recent-notification branch below from counting it as a
        // fresh popup.
        if (nextAlarm != Settings2.getInstance(context).lastCheckedTime) {
            Settings2.getInstance(context).popupCount = 0
            Settings2.getInstance(context).lastCheckedTime = nextAlarm
            Settings2.getInstance(context).lastReminderTime = nextAlarm
            Settings2.getInstance(context).lastNotifiedTime = 0L
        } else {
            isDuplicate = true
            StringDecoder.decode("", "")
            StringDecoder.decode("", "")
        }

        try {
            // The outer try only guards launching; exceptions thrown inside the coroutine body do
            // not reach its catch.
            GlobalScope.launch(Dispatchers.Main) {

                if (!Settings2.getInstance(context).skipQuietCheck) {
                    // ReminderCheck runs off the main thread with this manager; a true result ends
                    // the coroutine with neither popup nor notification.
                    val res =
                        withContext(Dispatchers.Default, ReminderCheck(this@DrinkReminderManager))

                    if (res) return@launch
                }

                var canShowPopup = false

                // A popup is only considered when it is enabled in settings and no activity of the
                // app is in the foreground.
                if (Settings2.getInstance(context).popupEnabled && !ActivityTracker.foreground) {
                    StringDecoder.decode("", "")
                    val keyguardManager =
                        context.getSystemService(StringDecoder.decode("", "")) as? KeyguardManager
                    // Only pop up on an unlocked device in portrait
                    if ((keyguardManager == null || !keyguardManager.isKeyguardLocked) &&
                        context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE &&
                        nextAlarm != 0L
                    ) {
                        if (nextAlarm != Settings2.getInstance(context).skippedReminderTime) {
                            val intervalMillis = Settings2.getInstance(context).interval
                            // When the previously notified slot is less than two intervals old,
                            // the popup is only counted and timestamped and canShowPopup stays
                            // false, so a notification follows. For example, with interval 1 h, a
                            // previous slot at 09:00 and now 10:05, the gap is 65 minutes, which
                            // is less than 120.
                            if (!isDuplicate && System.currentTimeMillis() - oldTime < intervalMillis * 2) {
                                Settings2.getInstance(context).lastPopupTime = System.currentTimeMillis()
                                Settings2.getInstance(context).popupCount =
                                    Settings2.getInstance(context).popupCount + 1
                            } else {
                                val lastTime =
                                    (System.currentTimeMillis() - Settings2.getInstance(context).lastPopupTime).toDouble()
                                // Otherwise a popup needs at least protectFactor intervals since
                                // the last popup. It must also fall from the slot time up to
                                // afterFactor intervals after it (interval 1 h, afterFactor 0.5,
                                // slot 10:00 allows 10:00–10:30), and the count must still be
                                // below alertMaxFactor.
                                val isIntervalRespected = !(lastTime < settings.protectFactor * intervalMillis)
                                if (isIntervalRespected) {
                                    val sinceReminder = System.currentTimeMillis() - nextAlarm
                                    if (sinceReminder >= 0L &&
                                        !(sinceReminder > intervalMillis.toDouble() * settings.afterFactor) &&
                                        Settings2.getInstance(context).popupCount < settings.alertMaxFactor
                                    ) {
                                        canShowPopup = true
                                    }
                                }
                            }
                        }
                    }
                }

                // The popup path notifies ServiceLocator and then lets onAlarmFired open the
                // activity. The notification path posts at most once per slot, guarded by
                // lastNotifiedTime.
                if (canShowPopup) {
                    ServiceLocator.getInstance(context).onPopupShow(context)

                    onAlarmFired(this@DrinkReminderManager)
                } else {
                    if (nextAlarm == Settings2.getInstance(context).lastNotifiedTime) return@launch
                    showNotification(true)
                    Settings2.getInstance(context).lastNotifiedTime = nextAlarm
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds and posts the reminder notification with id 100 on a channel chosen by sound mode and
     * caller.
     */
    fun showNotification(
        isFromAutoRescheduling: Boolean
    ) {
        StringDecoder.decode("", "")
        val actualTime = StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        val context = context

        // Sound mode 1 is treated as silent, which means a low-importance channel and no custom
        // sound.
        val isSystemSilent = Settings2.getInstance(context).soundMode == 1


        // Each combination of silent mode and caller gets its own channel id. Android keeps a
        // channel's importance and sound fixed once it is created, so different settings need
        // different channels.
        val idSuffix =
            if (isSystemSilent) StringDecoder.decode("", "") else (if (!isFromAutoRescheduling) "" else StringDecoder.decode(
                "",
                ""
            ))

        val channelId = context.packageName + StringDecoder.decode("", "") + idSuffix

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                val systemService = context.getSystemService(StringDecoder.decode("", ""))
                val notificationManager = systemService as? NotificationManager
                // The channel is created only when missing; an existing channel keeps its original
                // settings.
                if (notificationManager != null && notificationManager.getNotificationChannel(channelId) == null) {
                    val importance = when {
                        isSystemSilent -> NotificationManager.IMPORTANCE_LOW
                        isFromAutoRescheduling -> NotificationManager.IMPORTANCE_HIGH
                        else -> NotificationManager.IMPORTANCE_DEFAULT
                    }
                    val newChannel = NotificationChannel(
                        channelId,
                        context.getString(R.string.wt_water_reminder2),
                        importance
                    )
                    newChannel.enableVibration(true)

                    if (!isSystemSilent) {
                        val audioAttributes = AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                            .build()
                        val soundUri =
                            (StringDecoder.decode("", "") + context.packageName + StringDecoder.decode("", "") + "")
                        newChannel.setSound(Uri.parse(soundUri), audioAttributes)
                    }
                    notificationManager.createNotificationChannel(newChannel)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Without a target activity class no notification is built at all.
        val targetActivity = ExactAlarmUtils.activityClass

        if (targetActivity != null) {
            try {
                val intent = Intent(context, targetActivity).apply {
                    action = TextViewUtils.buildPrefixedKey(context, StringDecoder.decode("", ""))
                    putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))

                    putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                    setPackage(context.packageName)
                }
                // Request code 1000 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras on each post.
                val pendingIntent = PendingIntent.getActivity(
                    context, 1000, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // The pair holds string resource ids: first is the title, second is the longer
                // description.
                val textRes = ExactAlarmUtils.pickRandomTimeSlot()
                val bigText = context.getString(textRes.second)
                val cleanDescription =
                    ExactAlarmUtils.sanitizeText(bigText)
                val smallText = context.getString(textRes.first)
                val cleanTitle = ExactAlarmUtils.sanitizeText(smallText)

                val builder = NotificationCompat.Builder(context, channelId)



                // On Android 12 and later, devices that don't match the brand check get separate
                // collapsed and expanded layouts. Others use the single layout via setContent, and
                // matching devices on 12+ also reuse it as the expanded view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !TextViewUtils.isMatchingDeviceBrand()) {
                    val bigView = RemoteViews(context.packageName, R.layout.wt_notification_drink_water_reminder_big)
                    bigView.setTextViewText(R.id.wt_notification_subtitle_tv, cleanDescription)
                    bigView.setTextViewText(R.id.wt_notification_title_tv, cleanTitle)
                    builder.setCustomBigContentView(bigView)

                    val smallView = RemoteViews(context.packageName, R.layout.wt_notification_drink_water_reminder_small)
                    smallView.setTextViewText(R.id.wt_notification_title_tv, cleanTitle)
                    builder.setCustomContentView(smallView)

                } else {

                    val view = RemoteViews(context.packageName, R.layout.wt_notification_drink_water_reminder)
                    view.setTextViewText(R.id.wt_notification_subtitle_tv, cleanDescription)
                    view.setTextViewText(R.id.wt_notification_title_tv, cleanTitle)
                    builder.setContent(view)

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && TextViewUtils.isMatchingDeviceBrand()){
                        val bigView = RemoteViews(context.packageName, R.layout.wt_notification_drink_water_reminder)
                        bigView.setTextViewText(R.id.wt_notification_subtitle_tv, cleanDescription)
                        bigView.setTextViewText(R.id.wt_notification_title_tv, cleanTitle)
                        builder.setCustomBigContentView(bigView)
                    }

                }

                builder.setContentIntent(pendingIntent)
                builder.setSmallIcon(R.drawable.ic_calorie_notification_small)
                // The timestamp shown is the current slot, or -1 when now is outside the window.
                builder.setWhen(nextReminderTime())


                // From Android 8 the channel's sound is what plays; the builder sound matters on
                // earlier versions.
                if (!isSystemSilent) {
                    val soundUri =
                        (StringDecoder.decode("", "") + context.packageName + StringDecoder.decode("", "") + "")
                    // the sound with the default stream and notification audio attributes
                    builder.setSound(Uri.parse(soundUri))


                }


                val systemService = context.getSystemService(StringDecoder.decode("", ""))
                val notificationManager = systemService as NotificationManager
                // The fixed id 100 makes each reminder replace the previous one and lets
                // cancelNotification remove it.
                notificationManager.notify(100, builder.build())

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun cancelNotification() {
        val systemService = context.getSystemService(StringDecoder.decode("", ""))
        val notificationManager = systemService as NotificationManager
        notificationManager.cancel(100)

    }

    /**
     * Rebuilds a PendingIntent equal to the one set in scheduleNextReminder (same receiver, action
     * and request code) so that AlarmManager cancels that alarm.
     */
    fun cancelAlarm() {
        val context = context
        try {
            val intent = Intent(context, DrinkReceiver::class.java)
            intent.action = TextViewUtils.buildPrefixedKey(context, StringDecoder.decode("", ""))

            val pendingIntent = PendingIntent.getBroadcast(
                context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            if (pendingIntent != null) {
                val systemService = context.getSystemService(StringDecoder.decode("", ""))
                (systemService as AlarmManager).cancel(pendingIntent)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * When the app is in the background, counts and timestamps the popup and starts the
         * reminder activity, which needs FLAG_ACTIVITY_NEW_TASK from a non-activity context. It
         * then posts a notification for the current slot unless one was already posted for it.
         */
        fun onAlarmFired(reminder: DrinkReminderManager) {
            val nextReminderTime = reminder.nextReminderTime()

            val isAppForeground = ActivityTracker.foreground
            val context = reminder.context

            if (!isAppForeground) {
                val countDrink = Settings2.getInstance(context).popupCount
                Settings2.getInstance(context).popupCount = countDrink + 1
                Settings2.getInstance(context).lastPopupTime = System.currentTimeMillis()

                StringDecoder.decode("", "")

                val intent =
                    Intent(context, DrinkReminderActivity::class.java).apply {
                        // CLEAR_TOP brings an existing reminder activity forward instead of
                        // stacking another copy.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                context.startActivity(intent)
            }

            // -1 means no slot covers now, so no notification is posted.
            if (nextReminderTime != -1L) {
                val oldTime = Settings2.getInstance(context).lastNotifiedTime
                if (nextReminderTime != oldTime) {
                    reminder.showNotification(false)
                    // Recording the slot keeps checkAndShowReminder from posting it a second time.
                    Settings2.getInstance(context).lastNotifiedTime = nextReminderTime
                }
            }
        }
    }

}
