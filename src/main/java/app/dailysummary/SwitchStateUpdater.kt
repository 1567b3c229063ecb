/*
 * Rebinds the water holder's item into its binding, then sets the wave view level from the item's
 * position with the flag false.
 */
package app.dailysummary

import app.binding.WaterCardBinding
import app.calorie.summary.BudgetEditState

@Suppress("DEPRECATION")
class SwitchStateUpdater(val holder: WaterItemHolder) : Function0<Unit> {

    override fun invoke() {
        holder.binding.setVariable(14, holder.item)
        (holder.binding as WaterCardBinding).waveView.updateLevel(
            (holder.item as BudgetEditState).position,
            false
        )
    }
}
