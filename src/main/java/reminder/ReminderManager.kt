package reminder

import alarm.Record
import android.content.Context
import org.json.JSONArray

/**
 * The step reminders that the backup carries: restored from the backup's list, kept in the app's preferences,
 * and loaded again for the next backup.
 */
object ReminderManager {

    private const val PREFS_NAME = "step_reminders"
    private const val KEY_REMINDERS = "reminders"

    /** Keeps [reminders] in place of the kept ones; true once kept, so the step service takes them up. */
    fun restoreReminders(context: Context, reminders: JSONArray): Boolean {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_REMINDERS, reminders.toString()).apply()
        return true
    }

    fun loadReminders(context: Context): List<Record> {
        val text = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_REMINDERS, null)
            ?: return emptyList()
        val reminders = JSONArray(text)
        return (0 until reminders.length()).mapNotNull { reminders.optJSONObject(it) }.map { Record.fromJson(it) }
    }
}
