package selection

import app.model.ui.ActivityLevel

/** One choice of the goal-speed list: an activity level, whether it is chosen, and whether it uses the alternate label. */
class SelectableItem(val level: ActivityLevel, var selected: Boolean, val alternate: Boolean) {
    override fun toString() = "$level $selected $alternate"
}
