package app.backup

import app.prefs.Settings2

/** Restores the reminder hour from a cloud backup. */
class HourSetter(private val settings: Settings2) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        settings.alarmHour = s.toInt()
    }
}
