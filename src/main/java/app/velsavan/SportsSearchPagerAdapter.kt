/*
 * Feeds a ViewPager with one page per CalorieSummary, inflating all page bindings together and
 * caching them in objects by page index. A page whose type is 0 uses the all-results layout; every
 * other page uses the list layout. Each page's list gets a PageAdapter whose clicks are forwarded
 * to this adapter's callbacks. Because getItemPosition returns POSITION_NONE, notifyDataSetChanged
 * makes the pager destroy and re-instantiate every page. instantiateItem rebuilds the cache only
 * when its size differs from count.
 */
package app.velsavan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import app.binding.ListHeaderBinding
import app.binding.RecyclerBinding4
import app.config.CalorieSummary
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.BindableRecyclerView

class SportsSearchPagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * A null list means zero pages and an empty title for any position.
     */
    var items: ArrayList<CalorieSummary>? = null

    /**
     * Index i holds the binding for page i; it lives until the page count changes.
     */
    private val objects = ArrayList<ViewDataBinding>()



    /**
     * Only the view is detached; the binding stays cached for the page's next instantiation.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(objects[position].root)
    }

    // Pages are always rebuilt when the data set changes
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence =
        items?.get(position)?.title ?: ""

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Re-create one binding per page whenever the page count changed
        if (objects.size != count) {
            // Example: going from 3 to 4 items re-inflates all 4 bindings. Swapping in a different
            // list of the same size keeps the old bindings, so their layouts stay as first
            // inflated.
            objects.clear()
            items?.forEach {
                objects.add(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context), if (it?.type == 0) {
                            R.layout.sports_search_all_page
                        } else {
                            R.layout.sports_search_list_page
                        }, container, false
                    )
                )
            }
        }

        // Both binding kinds get the same treatment: their list is bound, the page item is pushed
        // into the layout, and the root is attached.
        val viewDataBinding = objects[position]
        when (viewDataBinding) {

            is RecyclerBinding4 -> {
                viewDataBinding.recyclerView.let {
                    bindRecyclerView(position, it)
                }

                // 18 is the data-binding variable id of the page item
                viewDataBinding.setVariable(18, items?.get(position))
                container.addView(viewDataBinding.root)

            }


            is ListHeaderBinding -> {
                viewDataBinding.listView.let {
                    bindRecyclerView(position, it)
                }

                viewDataBinding.setVariable(18, items?.get(position))
                container.addView(viewDataBinding.root)

            }
        }

        // The root view is the page key, which isViewFromObject compares against.
        val any = objects[position].root

        return any
    }



    var onItemLongClick: ((View, Int, CalorieSummary) -> Unit)? = null
    var onItemClick: ((View, Int, CalorieSummary) -> Unit)? = null
    var onItemChildClick: ((View, Int, Int, CalorieSummary) -> Unit)? = null


    /**
     * The PageAdapter is created only the first time a list is bound, but its page is replaced on
     * every call.
     */
    private fun bindRecyclerView(position: Int, it: BindableRecyclerView) {

        if (it.adapter == null) {

            val pageAdapter = PageAdapter().apply {
                onItemClick = { view: View, i: Int, data: CalorieSummary -> this@SportsSearchPagerAdapter.onItemClick?.invoke(view, i, data) }
                onItemLongClick = { view: View, i: Int, data: CalorieSummary -> this@SportsSearchPagerAdapter.onItemLongClick?.invoke(view, i, data) }
                // Reports the pager position captured when the adapter was created, not the inner
                // row index i. Each cached binding stays at its index, so this is the page index.
                onItemChildClick = { view: View, i: Int, pos2: Int, data: CalorieSummary -> this@SportsSearchPagerAdapter.onItemChildClick?.invoke(view, position, pos2, data) }
                // Posting defers the inner adapter's notifyItemChanged(i) to the view's message
                // queue, so the swiped row is rebound after the current event.
                onItemSwipe = { _: View, i: Int, _: CalorieSummary -> it.post { notifyItemChanged(i) } }
            }

            it.adapter = pageAdapter
        }
        (it.adapter as PageAdapter).page = items?.get(position)
    }


    /**
     * View does not override equals, so this is an identity check against the root returned by
     * instantiateItem.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * A null items list gives zero pages.
     */
    override fun getCount(): Int = items?.size ?: 0
}
