package app.backup

import app.prefs.Settings2

/** Restores the reminder sound on or off from a cloud backup. */
class SoundEnabledSetter(private val settings: Settings2) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        settings.soundEnabled = s.toBoolean()
    }
}
