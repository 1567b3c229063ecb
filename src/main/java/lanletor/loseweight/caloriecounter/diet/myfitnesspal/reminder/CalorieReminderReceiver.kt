/*
 * Handles a reminder broadcast in two steps. First it reads a reminder id from an int extra. If
 * the id is positive and ReminderIntents.reminders holds a reminder with that id, it shows that
 * reminder, unless lastTriggerTimes records a trigger in the last 20 seconds. Then, whenever a
 * context is present, it reschedules every reminder from loadReminders one day after its
 * timeMillis, setting both the main and the backup alarm. Exceptions in the first step are printed
 * and swallowed, so the second step still runs.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.reminder

import app.log.logCommon
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.resources.ResourceProvider as BaseTrialPolicy
import app.prefs.ReminderIntents
import strings.StringDecoder

class CalorieReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val alarmPrefix = StringDecoder.decode("", "") +
            getReminderId(intent).toString()
        StringDecoder.decode("", "")

        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")

        val reminderId = getReminderId(intent)
        // An id of -1, from a null intent or a missing extra, or an id of 0 skips showing, but
        // rescheduling below still happens.
        if (context != null && reminderId > 0) {
            val sb = StringBuilder();
            sb.append(StringDecoder.decode("", "")).append(getReminderId(intent))
            val str: String = sb.toString()
            StringDecoder.decode("", "")
            logCommon("", "", str, "", "")

            val prefs = ReminderIntents
            val reminderHelper = prefs.instance
            val reminderId = getReminderId(intent)
            StringDecoder.decode("", "")
            var l = 0L
            try {
                // Linear search through the reminders. The loop ends with next set to the match,
                // or with next null once the iterator runs out.
                val collectionIterator = prefs.reminders.iterator()
                var next: BaseTrialPolicy?
                do {
                    next = if (collectionIterator.hasNext()) collectionIterator.next() else null
                    if (next == null) break
                } while (reminderId != next.id)
                val obj = if (next != null) true else false
                var equals = false
                if(obj) {
                    StringDecoder.decode("", "")
                    // Skip when this reminder already fired within the last 20 seconds
                    val currentTimeMillis = System.currentTimeMillis()
                    // A missing entry counts as time 0, so the gap is huge and the reminder shows.
                    // Example: now 1,000,050,000 and last 1,000,040,000 gives a gap of 10,000,
                    // which is at most 20,000, so the reminder is skipped.
                    val l2 = reminderHelper.lastTriggerTimes[reminderId]
                    l = l2 ?: 0L
                    if (currentTimeMillis - l <= 20000) {
                        equals = true
                    }
                    if (!equals) {
                        reminderHelper.showReminder(context, reminderId)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the lookup or from showReminder end only this step and do not
                // stop rescheduling.
                e.printStackTrace()
            }
        }
        if (context != null) {
            val prefs = ReminderIntents
            val reminderHelper = prefs.instance
            StringDecoder.decode("", "")
            // Reschedule every reminder one day later
            val itr = reminderHelper.loadReminders().iterator()
            while (itr.hasNext()) {
                val dailyTtsReminderEntity =
                    itr.next() as BaseTrialPolicy
                val time = dailyTtsReminderEntity.timeMillis()
                val oneDay = 86400000L
                // 86,400,000 ms is 24 hours, so a reminder at 08:00 today is set for 08:00
                // tomorrow.
                val interval = time + oneDay
                reminderHelper.scheduleReminder(dailyTtsReminderEntity.id, interval, context)
                val time2 = dailyTtsReminderEntity.timeMillis() + oneDay
                // The backup alarm uses the same one-day-later time, computed again from
                // timeMillis.
                reminderHelper.scheduleBackupReminder(dailyTtsReminderEntity.id, time2, context)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getReminderId(intent: Intent?): Int {
            val k = StringDecoder.decode("", "")
            var reminderId = -1
            if (intent != null) reminderId = intent.getIntExtra(k, -1)
            return reminderId
        }
    }
}
