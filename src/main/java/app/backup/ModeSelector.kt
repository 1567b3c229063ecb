/*
 * Applies one numeric backup value twice: as the raw unit index, and as a unit system that is
 * PRIMARY only when the number equals PRIMARY.value, otherwise SECONDARY.
 */
package app.backup

import android.content.Context
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import app.prefs.Settings2

class ModeSelector(
    private val context: Context,
    private val settings: Settings2
) : (String) -> Unit
{
    override fun invoke(s: String)
    {
        settings.setUnitIndex(s.toInt())
        AppSettings.getInstance(context).setUnitSystem(
            if (s.toInt() != UnitSystem2.PRIMARY.value) UnitSystem2.SECONDARY else UnitSystem2.PRIMARY
        )
    }
}
