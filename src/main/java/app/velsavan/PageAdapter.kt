package app.velsavan

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.CalorieSummary
import app.observer.BaseBindingItem
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/**
 * The rows of one sports search page ([page]): its sports ([CalorieSummary.items], handed in by the page
 * binding's list), one sports_search_list_item each. A tap and a long tap on a row go to [onItemClick] and
 * [onItemLongClick] with the row's position and the page ([SportsSearchPagerAdapter] hands them on).
 */
class PageAdapter : BaseBindingItem<Any?>() {

    var page: CalorieSummary? = null
    var onItemClick: ((View, Int, CalorieSummary) -> Unit)? = null
    var onItemLongClick: ((View, Int, CalorieSummary) -> Unit)? = null
    var onItemChildClick: ((View, Int, Int, CalorieSummary) -> Unit)? = null
    var onItemSwipe: ((View, Int, CalorieSummary) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.sports_search_list_item

    override fun bind(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder, position: Int) {
        binding.root.setOnClickListener { view ->
            page?.let { onItemClick?.invoke(view, holder.bindingAdapterPosition, it) }
        }
        binding.root.setOnLongClickListener { view ->
            page?.let { onItemLongClick?.invoke(view, holder.bindingAdapterPosition, it) }
            true
        }
    }
}
