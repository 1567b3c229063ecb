/*
 * Fills the first dashboard panel from a CalorieCalculator. It refreshes a weight figure, stores
 * it in the shared DoubleRef and shows a derived progress value, its percentage, a progress bar
 * and labels.
 */
package app.dashboard

import android.content.Context
import app.stepcounter.utils.MathUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import kotlin.jvm.internal.Ref
import nutrition.CalorieCalculator

class WeightProgressUpdater(private val currentWeightRef: Ref.DoubleRef,private val fragment: DashboardViewHolder,private val context: Context) : (CalorieCalculator) -> Unit {
    override fun  invoke(invoke: CalorieCalculator) {
        val currentWeight = invoke.refreshCalories()
        currentWeightRef.element = currentWeight
        // Example: a weight of 1800 with maxValue 2000 gives a progress of 169.
        val progress = currentWeight - fragment.maxValue + 369

        fragment.binding.panelOne.currentWeightView.text = MathUtils.iTrunc(progress).toString()
        fragment.binding.panelOne.goalView.text = context.getString(
            R.string.dash_to_go,
            MathUtils.iTrunc(currentWeightRef.element).toString()
        )

        // The stored weight is the denominator, so 169 * 100 / 1800 = 9.39 is truncated to 9.
        val percent = MathUtils.iTrunc(progress * 100 / currentWeightRef.element)
        fragment.binding.panelOne.percentView.text = "$percent%"

        fragment.binding.panelOne.progressBar.floatProgress = percent.toFloat()
        fragment.binding.panelOne.minValueView.text = fragment.minValue.toString()

        fragment.binding.panelOne.labelView.text =
            context.getString(R.string.kg_lose)
    }
}
