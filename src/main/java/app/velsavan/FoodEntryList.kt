package app.velsavan

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.CalorieTitleData
import app.observer.BaseBindingItem
import com.daimajia.swipe.SwipeLayout
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

/**
 * The rows of a day's eaten and burned list: foods and sports (type 1 and 2, swiped open to remove) and the meal
 * chips (101 to 105). Taps, removals and an opened swipe go to the callbacks with the row's position.
 */
class FoodEntryList : BaseBindingItem<CalorieTitleData>() {

    var onItemClick: ((View, Int, CalorieTitleData?) -> Unit)? = null
    var onItemRemove: ((View, Int, CalorieTitleData?) -> Unit)? = null
    var onSwipeOpened: ((View, Int, CalorieTitleData?) -> Unit)? = null

    fun count(): Int = itemCount

    override fun getItemViewType(position: Int): Int = items[position].type

    override fun getLayoutId(viewType: Int): Int =
        if (viewType > 100) R.layout.cal_detail_title_item else R.layout.cal_detail_eat_burn_item

    override fun bind(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder, position: Int) {
        val row = item as CalorieTitleData
        binding.root.setOnClickListener { onItemClick?.invoke(it, holder.bindingAdapterPosition, row) }
        binding.root.findViewById<SwipeLayout>(R.id.cd_eat_burn_swipe_layout)
            ?.addSwipeListener(SwipeSelectListener(this, holder, position))
        binding.root.findViewById<View>(R.id.bottom_wrapper)
            ?.setOnClickListener { onItemRemove?.invoke(it, holder.bindingAdapterPosition, row) }
    }
}
