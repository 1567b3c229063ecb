/*
 * Serves ViewPager pages, one for each RecyclerViewModel in items. Each page is an inflated list
 * page whose RecyclerView uses a SearchResultAdapter. Page bindings are cached in pageViews and
 * all rebuilt whenever their count stops matching items. Events from a page's adapter go out
 * through the onPage callbacks with the page index and that page's model added. A swipe-close
 * request closes the swipe layout on every other laid-out row of the same page.
 */
package app.velsavan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.BindableListBinding
import app.config.RecyclerViewModel
import app.log.DebugLog
import strings.StringDecoder as StringCipher
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import com.daimajia.swipe.SwipeLayout
import androidx.viewpager.widget.PagerAdapter

class SearchPagerAdapter(private val context: Context) : PagerAdapter() {

    var onPageItemClick: ((View, Int, Int, RecyclerViewModel?) -> Unit)? = null
    /**
     * Fed by the result adapter's onChildClick, not by its long-click callback.
     */
    var onPageItemLongClick: ((View, Int, Int, RecyclerViewModel?) -> Unit)? = null
    var onPageItemSwipe: ((View, Int, RecyclerViewModel?) -> Unit)? = null
    /**
     * Fed by the result adapter's onItemLongClick.
     */
    var onPageItemTouch: ((View, Int, Int, RecyclerViewModel?) -> Unit)? = null

    var items: ArrayList<RecyclerViewModel>? = null

    private val pageViews = ArrayList<BindableListBinding>()

    override fun getCount(): Int = items?.size ?: 0

    /**
     * Gives an empty title when items is unset or the model's title is null.
     */
    override fun getPageTitle(position: Int): CharSequence =
        items?.get(position)?.title ?: ""

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Example: with 3 items and an empty cache, the first call inflates 3 pages. If items then
        // grows to 4, all 4 are inflated again, which drops the old bindings and their adapters.
        // Each is inflated without being attached, and is added to the container below.
        if (pageViews.size != count) {
            pageViews.clear()
            items?.forEach {
                pageViews.add(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.food_search_list_page, container, false, null
                    )
                )
            }
        }

        val pageView = pageViews[position]
        val recyclerView = pageView.recyclerView
        // The adapter is created once per cached page, so its callbacks keep the page position
        // from that first call.
        if (recyclerView.adapter == null) {
            val resultAdapter = SearchResultAdapter()
            resultAdapter.onItemLongClick = { view, p ->
                onPageItemTouch?.invoke(view, p, position, items?.get(position))
            }

            resultAdapter.onItemClick = { view, p ->
                onPageItemClick?.invoke(view, p, position, items?.get(position))
            }

            resultAdapter.onChildClick = { view, p ->
                onPageItemLongClick?.invoke(view, p, position, items?.get(position))
            }

            resultAdapter.onItemSwipe = { view ->
                onPageItemSwipe?.invoke(view, position, items?.get(position))
            }

            // close every other open swipe item
            resultAdapter.onSwipeCloseRequest = { _, index ->
                for (itemPosition in 0 until resultAdapter.itemCount) {
                    if (itemPosition != index) {
                        val message = StringCipher.decode("", "") + index
                        DebugLog.log("", "", message, "", "")
                        // Only rows that are laid out have a holder. For other positions the
                        // lookup gives null and the row is skipped.
                        val holder = recyclerView.findViewHolderForAdapterPosition(itemPosition)
                        val itemView = holder?.itemView
                        itemView?.findViewById<SwipeLayout>(
                            R.id.ss_search_item_swipe_layout
                        )?.close()
                    }
                }
            }

            recyclerView.adapter = resultAdapter
        }

        // Rebinds the page's model under variable id 18 on every call, including for cached pages
        // that are reused.
        pageView.setVariable(18, items?.get(position))

        // The root is both added and returned as the page key, which isViewFromObject compares by
        // equality.
        container.addView(pageView.root)

        return pageView.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes only the view. The binding stays in pageViews for later reuse.
        container.removeView(pageViews[position].root)
    }

    /**
     * POSITION_NONE, so notifyDataSetChanged destroys and recreates every page rather than keeping
     * the existing ones.
     */
    override fun getItemPosition(`object`: Any): Int = -2

}
