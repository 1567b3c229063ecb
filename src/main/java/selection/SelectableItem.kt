package selection

import android.content.Context
import app.model.ui.ActivityLevel
import app.model.ui.UnitSystem2
import app.prefs.AppSettings

/** One choice of the goal-speed list: an activity level, whether it is chosen, and whether it uses the alternate label. */
class SelectableItem(val level: ActivityLevel, var selected: Boolean, val alternate: Boolean) {
    override fun toString() = "$level $selected $alternate"

    /** The goal-speed label of a level: its weekly change in the chosen unit (the strings the goal-speed rows show). */
    companion object Formatter {
        @JvmStatic
        fun format(context: Context, level: ActivityLevel, alternate: Boolean): String =
            if (AppSettings.getInstance(context).unitSystem == UnitSystem2.METRIC) context.getString(2131822284, level.metricValue.toString())
            else context.getString(2131822286, level.imperialValue.toString())

        @JvmStatic
        fun describe(context: Context, level: ActivityLevel, alternate: Boolean): String = format(context, level, alternate)
    }
}
