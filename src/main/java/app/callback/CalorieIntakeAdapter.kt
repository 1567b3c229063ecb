/*
 * Each bind rescales against every item, so a bar's height is relative to the largest intake or
 * budget in the list, and its fill is intake over budget. Taps move curIndex and rebind the whole
 * list so the old selection hides.
 */
package app.callback

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.Measurement
import app.util2.CalendarUtils
import app.util2.DateTimeUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/**
 * The bars of the mine page's calorie intake chart: one a day (endTime), the day's intake (accuracy) against its
 * budget (latitude plus speed). A tap selects a bar and shows its figure; [curIndex] is the selected bar.
 */
class CalorieIntakeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<Measurement>()

    /**
     * -1 means no bar is selected.
     */
    var curIndex = -1

    private val barMaxHeight by lazy { context.resources.getDimension(R.dimen.dp_150) }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        StepChartAdapter.BarViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_rcv_step_chart_bar, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is StepChartAdapter.BarViewHolder) return
        val entry = items[position]
        val budget = entry.latitude + entry.speed
        // The scale shared by all bars: for example, intakes 1500 and 2000 with budgets 1500 and
        // 1800 give a max of 2000.
        val max = maxOf(items.maxOfOrNull { it.accuracy } ?: 0f, items.maxOfOrNull { it.latitude + it.speed } ?: 0f)
        // The taller of intake and budget sets the height: for intake 1500 that is dp_150 times
        // 1500/2000, truncated. A max of 0 means every item is zero, and the height is then 0
        // rather than a division by zero.
        holder.progressView.layoutParams.height =
            if (max > 0f) (barMaxHeight * maxOf(entry.accuracy, budget) / max).toInt() else 0
        // A zero budget gives an empty fill rather than a division by zero; intake above budget
        // gives a value above 1.
        holder.progressView.setProgress(if (budget > 0f) entry.accuracy / budget else 0f)
        holder.dateText.text = DateTimeUtils.getDayOfMonth(CalendarUtils.startOfDay(entry.endTime))
        holder.tipText.text = entry.accuracy.toInt().toString()
        val isSelected = curIndex == position
        holder.selectedArrow.visibility = if (isSelected) View.VISIBLE else View.GONE
        holder.numContainer.visibility = if (isSelected) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // Tapping the selected bar, or a bar with no intake, clears the selection.
            curIndex = if (curIndex == position || entry.accuracy <= 0f) -1 else position
            notifyDataSetChanged()
        }
    }
}
