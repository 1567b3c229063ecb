package app.backup

import android.content.Context
import app.oldstore.SettingsStore

/** Restores the dinner reminder's switch (SettingsStore.flagN) from the backup. */
class BooleanPrefSetter2(private val context: Context) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        SettingsStore.getInstance(context).flagN = s.toBoolean()
    }
}
