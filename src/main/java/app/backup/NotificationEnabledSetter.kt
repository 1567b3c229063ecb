package app.backup

import app.prefs.Settings2

/** Restores the reminder notification on or off from a cloud backup. */
class NotificationEnabledSetter(private val settings: Settings2) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        settings.alarmEnabled = s.toBoolean()
    }
}
