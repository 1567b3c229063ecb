/*
 * View holder for the water card: it wires four click targets, with both icons sharing one lambda
 * that opens the water screen, and the companion launches that screen for the fragment's selected
 * date. The screen mode depends on the item's step and the animate flag.
 */
package app.dailysummary

import android.view.View
import app.binding.WaterCardBinding
import app.calorie.summary.BudgetEditState
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.water.WaterActivity
import app.listeners.HomeDailyFragment
import app.click.ClickDispatcher3
import app.click.ClickRouter

@Suppress("DEPRECATION")
class WaterItemHolder(
    view: View,
    fragment: HomeDailyFragment,
    item: BudgetEditState,
    binding: WaterCardBinding
) : BaseViewHolder<BudgetEditState, WaterCardBinding>(view, fragment, item, binding) {

    init {
        val autoFastListener = ManualFastListener(this, fragment, item)
        binding.valueText.setOnClickListener(autoFastListener)
        // The icon lambda always passes autoFastResult false and animate true.
        val openWater = { _: View ->
            launchWaterActivity(fragment, item, false, true)
        }

        binding.rightIcon.setOnClickListener(ClickDispatcher3(openWater, 2))
        binding.leftIcon.setOnClickListener(ClickRouter(openWater, 2))
        binding.card.setOnClickListener(TrackFactory(this, fragment, item))
    }

    companion object {

        fun launchWaterActivity(
            fragment: HomeDailyFragment,
            item: BudgetEditState,
            autoFastResult: Boolean,
            animate: Boolean
        ) {
            // Nothing is launched when the fragment is no longer attached to an activity.
            val activity = fragment.activity ?: return
            val scaleIndex: Int
            val scaleStartDate: Long = fragment.selectedDate

            // Step 1 always uses mode 8 and forwards autoFastResult as pendingAdd; any other step
            // uses 9 when animate is set, else 8, and passes animate on.
            if (item.step == 1) {
                scaleIndex = 8
                WaterActivity.start(activity, scaleIndex, scaleStartDate, pendingAdd = autoFastResult)
                return
            }

            scaleIndex = if (animate) 9 else 8
            WaterActivity.start(activity, scaleIndex, scaleStartDate, animate)
        }
    }
}
