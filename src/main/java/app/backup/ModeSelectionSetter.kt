/*
 * Maps a backup string to a selection mode: an exact match with the StringDecoder value gives
 * PRIMARY, any other string SECONDARY.
 */
package app.backup

import app.model.ui.SelectionMode
import app.prefs.Settings2
import strings.StringDecoder

class ModeSelectionSetter(private val settings: Settings2) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        settings.setSelectionMode(if (s == StringDecoder.decode("", "")) SelectionMode.PRIMARY else SelectionMode.SECONDARY)
    }
}
