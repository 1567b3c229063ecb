package app.backup

import android.content.Context
import app.oldstore.SettingsStore
import app.prefs.ReminderIntents

/** Restores the lunch reminder's switch from the backup and sets the reminders anew. */
class ReminderCanceller(private val context: Context) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        SettingsStore.getInstance(context).lunchReminderEnabled = s.toBoolean()
        ReminderIntents.scheduleReminders(context)
    }
}
