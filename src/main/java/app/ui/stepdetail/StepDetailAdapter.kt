/*
 * Shows a list of DayGroup rows, each either a week row holding a seven-column grid of
 * HistoryDayAdapter cells or a see-more row, picked by the group's viewType. A day click in a grid
 * goes out through onValueChanged with the row position and the day index. The see-more label
 * calls onSeeMoreClicked.
 */
package app.ui.stepdetail

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BaseSearchBinding
import app.binding.ProgressTextBinding
import app.stepdata.DayGroup
import app.observer.BaseBindingItem
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class StepDetailAdapter() : BaseBindingItem<Any?>() {

    var onValueChanged: ((Int, Int) -> Unit)? = null
    var onSeeMoreClicked: (() -> Unit)? = null

    override fun getLayoutId(type: Int): Int {
        return when (type) {
            // Type 2 is the see-more row; every other type, including the fallback 1 from
            // getItemViewType, uses the week layout.
            2 -> R.layout.step_detail_see_more_item
            else -> R.layout.step_detail_his_week_item
        }
    }

    override fun bind(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder, posinit: Int) {
        var pos = posinit
        // The cast runs before the binding check, so every item, see-more rows included, must be a
        // DayGroup.
        val dayGroup = item as DayGroup
        if (binding is BaseSearchBinding) {
            val binding = binding

            var postion = pos

            // A recycled holder keeps its grid adapter, so the existing one is reused and only its
            // click callback is replaced.
            val historyDayAdapter: HistoryDayAdapter =
                if (binding.resultsList.adapter is HistoryDayAdapter) {
                    binding.resultsList.adapter as HistoryDayAdapter
                } else {
                    // Create the grid adapter
                    HistoryDayAdapter()
                }


            // Reassigned on every bind so the callback reports this row's position;
            // notifyDataSetChanged redraws the grid after the click is handled.
            historyDayAdapter.onDayClicked = {
                onValueChanged?.invoke(postion, it)
                historyDayAdapter.notifyDataSetChanged()
            }
            // The grid's layout manager and adapter are set only when the list has no adapter yet,
            // that is, on a holder's first bind.
            if (binding.resultsList.adapter == null) {
                binding.resultsList.layoutManager = GridLayoutManager(
                    binding.resultsList.context,
                    7
                )
                binding.resultsList.adapter = historyDayAdapter
            }

            // Bind the week group to the item layout
            binding.setVariable(14, dayGroup)
        } else if (binding is ProgressTextBinding) {
            binding.labelText.setOnClickListener {
                onSeeMoreClicked?.invoke()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item falls back to type 1, the week layout.
        return (items[position] as DayGroup?)?.viewType ?: 1
    }

}
