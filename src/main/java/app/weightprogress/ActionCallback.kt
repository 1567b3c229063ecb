package app.weightprogress

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ActionClickListener
import app.observer.SingleTypeAdapter
import app.prefs.AppSettings
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/**
 * The plan summary list of [activity]: an [Item] of view type 0 is the plan summary row (the user's base info,
 * filled by [CalorieSummaryUpdater]), view type 1 the weight progress row (filled through [WeightChangeListener]).
 */
class ActionCallback(val activity: FragmentActivity) : SingleTypeAdapter<ActionCallback.Item>() {

    /** A row of the list; [viewType] tells which. */
    class Item(val viewType: Int)

    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun getLayoutId(viewType: Int): Int =
        if (viewType == 0) R.layout.item_baseinfo else R.layout.item_problems

    override fun bind(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder, position: Int) {
        val settings = AppSettings.get(activity)
        if ((item as Item).viewType == 0) {
            settings.getBodyFatAsync(CalorieSummaryUpdater(CalorieSummaryViewHolder(holder.itemView)), true)
        } else {
            val progressHolder = WeightProgressViewHolder(holder.itemView)
            holder.itemView.setOnClickListener(ActionClickListener(progressHolder, 2))
            settings.getBodyFatAsync(WeightChangeListener(activity, progressHolder), true)
        }
    }
}
