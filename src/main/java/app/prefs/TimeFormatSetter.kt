/*
 * Saves the chosen TimeFormat's enum name into SettingsStore, logs an event through Settings2, and
 * returns the format unchanged.
 */
package app.prefs

import android.content.Context
import app.model.ui.TimeFormat
import app.oldstore.SettingsStore
import strings.StringDecoder

class TimeFormatSetter(
    private val context: Context,
    private val settings: Settings2
) : (TimeFormat) -> TimeFormat {
    override fun invoke(format: TimeFormat): TimeFormat {
        val store = SettingsStore.getInstance(context)
        store.timeFormatName = format.name
        settings.logEvent(StringDecoder.decode("", ""))
        return format
    }
}
