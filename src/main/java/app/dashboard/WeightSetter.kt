/*
 * Refreshes the calorie calculator delivered by the weight plan sync. The result goes into the
 * shared DoubleRef and into panel two's goal label, formatted by MathUtils.
 */
package app.dashboard

import app.stepcounter.utils.MathUtils
import kotlin.jvm.internal.Ref
import nutrition.CalorieCalculator

internal class WeightSetter(
    private val weight: Ref.DoubleRef,
    private val holder: DashboardViewHolder
) : (CalorieCalculator) -> Unit {
    override fun invoke(calculator: CalorieCalculator) {
        val result = calculator.refreshCalories()
        // The ref is shared with BindingUpdater, so this write is visible through the ref it
        // created.
        weight.element = result
        holder.binding.panelTwo.tvGoal.text = MathUtils.formatCalories(
            result
        ).toString()
    }
}
