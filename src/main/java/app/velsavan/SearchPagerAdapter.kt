package app.velsavan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.BindableListBinding
import app.config.RecyclerViewModel
import app.log.DebugLog
import strings.StringCipher
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import com.daimajia.swipe.SwipeLayout

class SearchPagerAdapter(private val context: Context) : l2.a_2() {

    var onPageItemClick: ((View, Int, Int, RecyclerViewModel?) -> Unit)? = null
    var onPageItemLongClick: ((View, Int, Int, RecyclerViewModel?) -> Unit)? = null
    var onPageItemSwipe: ((View, Int, RecyclerViewModel?) -> Unit)? = null
    var onPageItemTouch: ((View, Int, Int, RecyclerViewModel?) -> Unit)? = null

    var items: ArrayList<RecyclerViewModel>? = null

    private val pageViews = ArrayList<BindableListBinding>()

    override fun c(): Int = items?.size ?: 0

    override fun e(position: Int): CharSequence =
        items?.get(position)?.title ?: ""

    override fun g(view: View, `object`: Any): Boolean = view == `object`

    override fun f(container: ViewGroup, position: Int): Any {

        if (pageViews.size != c()) {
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
                        val holder = recyclerView.F(itemPosition)
                        val itemView = holder?.itemView
                        itemView?.findViewById<SwipeLayout>(
                            R.id.fs_search_item_swipe_layout
                        )?.b()
                    }
                }
            }

            recyclerView.adapter = resultAdapter
        }

        pageView.A(18, items?.get(position))

        container.addView(pageView.l)

        return pageView.l
    }

    override fun a(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(pageViews[position].l)
    }

    override fun d(`object`: Any): Int = -2

}
