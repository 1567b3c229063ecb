/*
 * ViewPager for search result pages with drag paging off and page changes that never animate. Item
 * callbacks are stored on the pager and copied onto its SearchPagerAdapter both when they are set
 * and when setViewData builds the adapter, so callbacks and data can arrive in either order.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.config.RecyclerViewModel
import app.velsavan.SearchPagerAdapter

class FoodSearchViewPager : NoSwipeViewPager {
    var pagerFoodItemClick: ((View, Int, Int, RecyclerViewModel?) -> Unit)? = null
        set(value) {
            field = value
            // If the adapter is absent or of another type, takeIf gives null and the safe cast
            // skips the assignment; setViewData copies the stored field onto the adapter later.
            adapter?.takeIf { it is SearchPagerAdapter }.apply {
                (this as? SearchPagerAdapter)?.onPageItemClick = field
            }
        }
    var pagerFoodItemDelClick: ((View, Int, Int, RecyclerViewModel?) -> Unit)? = null
        set(value) {
            field = value
            adapter?.takeIf { it is SearchPagerAdapter }.apply {
                (this as? SearchPagerAdapter)?.onPageItemLongClick = field
            }
        }
    var pagerFoodCheckClick: ((View, Int, Int, RecyclerViewModel?) -> Unit)? = null
        set(value) {
            field = value
            adapter?.takeIf { it is SearchPagerAdapter }.apply {
                (this as? SearchPagerAdapter)?.onPageItemTouch = field
            }
        }
    var viewMoreClick: ((View, Int, RecyclerViewModel?) -> Unit)? = null
        set(value) {
            field = value
            adapter?.takeIf { it is SearchPagerAdapter }.apply {
                (this as? SearchPagerAdapter)?.onPageItemSwipe = field
            }
        }
    /**
     * Invoked after every list passed to setViewData has been applied, whether the adapter was
     * just attached or only refreshed.
     */
    var onPagerDataChange: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Turns off drag paging through NoSwipeViewPager, so setCurrentItem is the only way to
        // change pages.
        canSwipe = false
    }

    // pages are always switched without animation
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, false)
    }


    fun setViewData(any: Any?) {
        if (any == null) return
        // Null and any value that is not an ArrayList are ignored, and the list elements are cast
        // to RecyclerViewModel without a check.
        when (any) {
            is ArrayList<*> -> {
                val adapter = if (adapter is SearchPagerAdapter) {
                    adapter as SearchPagerAdapter
                } else {
                    SearchPagerAdapter(context).also {
                        it.onPageItemClick = pagerFoodItemClick
                        it.onPageItemLongClick = pagerFoodItemDelClick
                        it.onPageItemTouch = pagerFoodCheckClick
                        it.onPageItemSwipe = viewMoreClick
                    }
                }
                adapter.items = any as ArrayList<RecyclerViewModel>
                // The first list attaches the adapter; later lists reuse the same adapter and only
                // notify it that its items changed.
                if (this.adapter == null) {
                    this.setAdapter(adapter)
                } else {
                    adapter.notifyDataSetChanged()
                }
                onPagerDataChange?.invoke()
            }
        }
    }
}
