/*
 * Binds food search results, choosing one of five row layouts from each FoodPresenter's rowType
 * and attaching listeners to the views of whichever binding was inflated. The callbacks are public
 * slots set by the owner. bind only hands this adapter, a position or the holder to the listener
 * classes it attaches.
 */
package app.velsavan

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.RootContainerBinding
import app.binding.SwipeItemBaseBinding
import app.binding.TextItemBinding2
import app.clicks.ItemClickListener as PositionClickListener
import app.config.FoodPresenter
import app.observer.BaseBindingItem
import app.click.ClickDispatcher2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class SearchResultAdapter() : BaseBindingItem<Any?>() {

    /**
     * 每个RecyclerView Item的点击回调
     */
    var onItemClick: ((View, Int) -> Unit)? = null
    var onItemLongClick: ((View, Int) -> Unit)? = null
    var onItemSwipe: ((View) -> Unit)? = null
    var onChildClick: ((View, Int) -> Unit)? = null
    /**
     * SearchPagerAdapter treats the Int as the row to leave open and closes the swipe layout of
     * the others.
     */
    var onSwipeCloseRequest: ((View, Int) -> Unit)? = null

    override fun getItemViewType(i: Int): Int {
        val viewModel = items?.get(i)
        // A null list or a null item gives row type 0, the regular item layout.
        return (viewModel as FoodPresenter?)?.rowType ?: 0
    }

    /**
     * 0 is a result row, 1 a footer, 3 loading and 4 a failure with retry. Type 2 and any unknown
     * type show the no-data layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> {
                R.layout.food_search_list_item
            }

            1 -> {
                R.layout.food_search_list_footer
            }

            3 -> {
                R.layout.food_search_list_loading
            }

            4 -> {
                R.layout.food_search_list_fail_retry
            }

            2 -> {
                R.layout.food_search_list_no_data
            }

            else -> {
                R.layout.food_search_list_no_data
            }
        }
    }

    override fun bind(
        dataBinding: ViewDataBinding?,
        item: Any,
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewModel = item as FoodPresenter
        // The binding position is captured at bind time for most listeners. The root listener
        // below gets the position parameter instead.
        val bindingPosition = viewHolder.bindingAdapterPosition
        // 每一个可算作Item点击的控件都设置点击回调。 用于统一回调出去。
        when (dataBinding) {
            is SwipeItemBaseBinding -> {
                dataBinding.dividerView.setOnClickListener(
                    SwipeCloseClickListener(
                        this,
                        bindingPosition,
                        1
                    )
                )
                // The actions layout gets a listener only when count is above zero. At 0, this
                // call attaches none.
                if (viewModel.count > 0) {
                    val clickListener = ClickDispatcher2(this, 1)
                    dataBinding.actionsLayout.setOnClickListener(clickListener)
                }
                dataBinding.contentLayout.setOnClickListener(
                    DispatchClickListener(
                        this,
                        bindingPosition,
                        0
                    )
                )
                // Swiping follows the model's swipeEnabled flag. A SwipeHideListener tied to this
                // holder is added on each bind.
                dataBinding.swipeLayout.setSwipeEnabled(viewModel.swipeEnabled)
                dataBinding.swipeLayout.addSwipeListener(SwipeHideListener(this, viewHolder))
                dataBinding.rootLayout.setOnClickListener(
                    SwipeBindClickListener(
                        dataBinding,
                        position,
                        1,
                        this
                    )
                )
            }

            is RootContainerBinding -> {
                // Only the root of this layout is made clickable, with kind 1.
                dataBinding.rootLayout.setOnClickListener(PositionClickListener(this, bindingPosition, 1))
            }

            is TextItemBinding2 -> {
                // Only the title of this layout is made clickable, with kind 0.
                dataBinding.titleView.setOnClickListener(ResultClickListener(this, bindingPosition, 0))
            }

            else -> {}
        }
    }

}
