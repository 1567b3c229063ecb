package app.backup

import app.prefs.Settings2

/** Restores the reminder minute from a cloud backup. */
class MinuteSetter(private val settings: Settings2) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        settings.alarmMinute = s.toInt()
    }
}
