/*
 * Reads the saved TimeFormat from SettingsStore. When nothing is stored, it falls back to the
 * device's 12- or 24-hour system setting.
 */
package app.prefs

import android.content.Context
import android.text.TextUtils
import android.text.format.DateFormat
import app.model.ui.TimeFormat
import app.oldstore.SettingsStore

class TimeFormatSupplier(private val context: Context) : () -> TimeFormat {
    override fun invoke(): TimeFormat {
        val store = SettingsStore.getInstance(context)
        val storedValue = store.timeFormatName
        var format = if (DateFormat.is24HourFormat(context)) TimeFormat.H24 else TimeFormat.H12
        if (!TextUtils.isEmpty(storedValue)) {
            // valueOf throws for a name that matches no constant. The exception is swallowed and
            // the system default is kept, so a stored "X" yields H24 on a 24-hour device.
            try {
                format = TimeFormat.valueOf(storedValue)
            } catch (ignored: Exception) {
            }
        }
        return format
    }
}
