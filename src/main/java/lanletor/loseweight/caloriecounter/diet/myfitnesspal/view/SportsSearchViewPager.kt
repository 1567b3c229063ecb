/*
 * A pager of sport search results that has swiping turned off, creates its
 * SportsSearchPagerAdapter on the first data push, and keeps three item callbacks in sync with
 * that adapter. Callbacks set before the adapter exists are stored and later copied into the new
 * adapter, while callbacks set afterwards are forwarded to it immediately.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.config.CalorieSummary
import app.velsavan.SportsSearchPagerAdapter

class SportsSearchViewPager(
    context: Context, attrs: AttributeSet?
) : NoSwipeViewPager(context, attrs) {
    /**
     * Each of these setters stores the callback and, when a SportsSearchPagerAdapter is already
     * attached, hands it straight to that adapter as well.
     */
    var pagerSportItemClick: ((view: View, position: Int, item: CalorieSummary) -> Unit)? = null
        set(value) {
            field = value
            (adapter as? SportsSearchPagerAdapter)?.onItemClick = value
        }
    var pagerSportItemDelClick: ((view: View, position: Int, item: CalorieSummary) -> Unit)? =
        null
        set(value) {
            field = value
            (adapter as? SportsSearchPagerAdapter)?.onItemLongClick = value
        }
    var viewMoreClick: ((view: View, position: Int, parentPosition: Int, item: CalorieSummary) -> Unit)? =
        null
        set(value) {
            field = value
            (adapter as? SportsSearchPagerAdapter)?.onItemChildClick = value
        }
    var onPagerDataChange: (() -> Unit)? = null

    init {
        canSwipe = false
    }

    @Suppress("UNCHECKED_CAST")
    fun setViewData(data: Any?) {
        // Null or non-ArrayList input is silently ignored. The cast below does not check the
        // elements, so a list holding other types only fails later, when its items are read as
        // CalorieSummary.
        if (data == null) return
        if (data !is java.util.ArrayList<*>) return
        val adapter = (adapter as? SportsSearchPagerAdapter) ?: SportsSearchPagerAdapter(context).apply {
            onItemClick = pagerSportItemClick
            onItemLongClick = pagerSportItemDelClick
            onItemChildClick = viewMoreClick
        }
        data.let {
            adapter.items = it as ArrayList<CalorieSummary>
        }

        // The local adapter shadows the property here. The first call attaches the newly built
        // adapter, and later calls reuse the attached one and only notify it.
        if (this.adapter == null) {
            this.adapter = adapter
        } else {
            adapter.notifyDataSetChanged()
        }
        onPagerDataChange?.invoke()
    }

    /**
     * Both overloads force smoothScroll to false, so every page change jumps without animation.
     */
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, false)
    }
}
