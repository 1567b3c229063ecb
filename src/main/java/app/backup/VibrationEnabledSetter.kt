package app.backup

import app.prefs.Settings2

/** Restores the reminder vibration on or off from a cloud backup. */
class VibrationEnabledSetter(private val settings: Settings2) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        settings.vibrationEnabled = s.toBoolean()
    }
}
