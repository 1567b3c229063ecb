/*
 * Draws one DayEntry per cell as a vertical bar. Its height scales the larger of goal and steps
 * against the largest value in the list, and the fill is steps over goal. A click reports the cell
 * position through onDayClicked. The bar's full height is read once, lazily, from the application
 * instance's resources through BarHeightFactory.
 */
package app.ui.stepdetail

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.VerticalProgressBinding
import app.stepdata.DayEntry
import app.observer.SingleTypeAdapter
import app.tasks.ErrorReporter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp

class HistoryDayAdapter : SingleTypeAdapter<DayEntry>() {

    override fun getLayoutId(type: Int): Int {
        return R.layout.item_rcv_step_day_his
    }

    /**
     * BarHeightFactory is the lazy initializer, so resources are read on the first bind, not at
     * construction.
     */
    private val maxBarHeight: Float by lazy(BarHeightFactory)

    var onDayClicked: ((Int) -> Unit)? = null

    override fun bind(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder, pos: Int) {
        val binding = binding as VerticalProgressBinding?
        val day = item as DayEntry

        // With a bar height of 130 px, goal 5000, steps 8000 and maxValue 10000, this gives 130 *
        // 8000 / 10000 = 104 px.
        val heightValue =
            ((maxBarHeight * Math.max(day.goal, day.steps)) / maxValue().toFloat()).toInt()
        val values = "" + pos + "" + heightValue + "" + Math.max(
            day.goal,
            day.steps
        ) + "" + maxValue() + "" + day.goal + "" + day.steps
        ErrorReporter.report("", "", values, "", "")
        val layoutParams = binding?.progressView?.layoutParams
        layoutParams?.height = heightValue
        binding?.progressView?.layoutParams = layoutParams
        // A float ratio, so 8000 steps against a goal of 5000 gives 1.6.
        binding?.progressView?.progress =
            when {
                else -> ((day.steps * 1.0f) / day.goal)
            }
        // The listener captures pos as it was at bind time.
        binding?.root?.setOnClickListener {
            onDayClicked?.invoke(pos)
        }


    }


    object BarHeightFactory : () -> Float {
        override fun invoke(): Float {
            return FastingApp.instance.resources.getDimension(R.dimen.dp_65)
        }
    }

    /**
     * Get max value of actual or goal
     */
    private fun maxValue(): Int {
        // A null items list and an empty one both fall back to 3000, since maxByOrNull returns
        // null for an empty list.
        val maxGoal = this.items?.maxByOrNull { it.goal }?.goal ?: 3000
        val maxActual = this.items?.maxByOrNull { it.steps }?.steps ?: 3000
        return Math.max(maxActual, maxGoal)
    }
}
