/*
 * Parses a backup value as an integer into intSetting; non-numeric text throws.
 */
package app.backup

import app.prefs.Settings2

class IntSettingWriter(private val settings: Settings2) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        settings.intSetting = s.toInt()
    }
}
