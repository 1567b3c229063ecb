/*
 * Saves a chosen unit index to AppSettings: 0 stores METRIC, and any other value, such as 1 or -1,
 * stores IMPERIAL.
 */
package app.callback

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.model.ui.UnitSystem2
import app.prefs.AppSettings
import kotlin.jvm.internal.Lambda

class UnitSwitchLambda(fragmentActivity: FragmentActivity) : Lambda<Unit>(1), Function1<Int, Unit> {
    val activity: Activity = fragmentActivity

    public override fun invoke(unit: Int) {
        AppSettings.getInstance(activity).setUnitSystem(if (unit == 0) UnitSystem2.METRIC else UnitSystem2.IMPERIAL)
    }
}
