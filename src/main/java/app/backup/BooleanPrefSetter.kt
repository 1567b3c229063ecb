/*
 * Stores a backup string as the enabled flag; only "true", in any case, gives true.
 */
package app.backup

import android.content.Context
import app.oldstore.SettingsStore

class BooleanPrefSetter(private val context: Context) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        SettingsStore.getInstance(context).enabledFlag = s.toBoolean()
    }
}
