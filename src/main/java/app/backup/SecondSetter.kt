package app.backup

import app.prefs.Settings2

/** Restores the reminder second from a cloud backup. */
class SecondSetter(private val settings: Settings2) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        settings.alarmSecond = s.toInt()
    }
}
