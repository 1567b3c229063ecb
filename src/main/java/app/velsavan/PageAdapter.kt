package app.velsavan

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.SwipeItemBaseBinding
import app.config.CalorieSummary
import app.config.FoodEntry
import app.observer.BaseBindingItem
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/**
 * The rows of one sports search page ([page]): its sports ([CalorieSummary.items], handed in by the page
 * binding's list), one sports_search_list_item each, then the footer (type 1) or the empty entry (type 2). A tap
 * and a long tap on a sport go to [onItemClick] and [onItemLongClick] with the row's position and the page, and a
 * tap on the last sport's "more" to [onItemChildClick] ([SportsSearchPagerAdapter] hands them on).
 */
class PageAdapter : BaseBindingItem<Any?>() {

    var page: CalorieSummary? = null
    var onItemClick: ((View, Int, CalorieSummary) -> Unit)? = null
    var onItemLongClick: ((View, Int, CalorieSummary) -> Unit)? = null
    var onItemChildClick: ((View, Int, Int, CalorieSummary) -> Unit)? = null
    var onItemSwipe: ((View, Int, CalorieSummary) -> Unit)? = null

    override fun getItemViewType(position: Int): Int = (getItem(position) as FoodEntry).type

    override fun getLayoutId(viewType: Int): Int = when (viewType) {
        1 -> R.layout.food_search_list_footer
        2 -> R.layout.sport_search_list_no_data
        else -> R.layout.sports_search_list_item
    }

    override fun bind(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder, position: Int) {
        if (binding !is SwipeItemBaseBinding) return
        binding.root.setOnClickListener { view ->
            page?.let { onItemClick?.invoke(view, holder.bindingAdapterPosition, it) }
        }
        binding.root.setOnLongClickListener { view ->
            page?.let { onItemLongClick?.invoke(view, holder.bindingAdapterPosition, it) }
            true
        }
        if ((item as FoodEntry).count > 0) binding.actionsLayout.setOnClickListener { view ->
            page?.let { onItemChildClick?.invoke(view, holder.bindingAdapterPosition, holder.bindingAdapterPosition, it) }
        }
    }
}
