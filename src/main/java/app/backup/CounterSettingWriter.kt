/*
 * Parses a backup value as an integer into counterSetting; non-numeric text throws.
 */
package app.backup

import app.prefs.Settings2

class CounterSettingWriter(private val settings: Settings2) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        settings.counterSetting = s.toInt()
    }
}
