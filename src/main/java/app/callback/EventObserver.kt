/*
 * Dispatches each event by kind and casts target to the page that kind expects; a target of
 * another type throws ClassCastException.
 */
package app.callback

import androidx.lifecycle.Observer
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.calculate.GoalSetActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.PersonalDataActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterSettingActivity

/** Refreshes the page that observes an app event on LiveEventBus; [kind] names the page. */
class EventObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // A value that is not an Int ends the call without updating the goal type.
            2 -> (target as GoalSetActivity).setGoalType(value as? Int ?: return)
            3 -> (target as PersonalDataActivity).updateGoalLabel()
            else -> (target as WaterSettingActivity).syncState()
        }
    }
}
