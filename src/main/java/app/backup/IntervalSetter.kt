package app.backup

import app.prefs.Settings2

/** Restores the reminder interval from a cloud backup. */
class IntervalSetter(private val settings: Settings2) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        settings.alarmInterval = s.toInt()
    }
}
