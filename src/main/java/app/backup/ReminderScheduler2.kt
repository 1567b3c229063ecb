package app.backup

import android.content.Context
import app.oldstore.SettingsStore
import app.prefs.ReminderIntents

/** Restores the breakfast reminder's switch from the backup and sets the reminders anew. */
class ReminderScheduler2(private val context: Context) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        SettingsStore.getInstance(context).breakfastReminderEnabled = s.toBoolean()
        ReminderIntents.scheduleReminders(context)
    }
}
