/*
 * Binds the child rows of one nutrient group. Each item is an IndentedItem wrapping a LayoutItem;
 * the wrapper's level chooses one of three row layouts. Each row shows the label, followed by the
 * amount multiplied by processScale and then the item's key. The scale is fixed for the adapter's
 * lifetime, because FoodDetailAdapter builds a new instance on each bind.
 */
package app.velsavan

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextPairBinding3
import app.binding.TwoTextBinding
import app.binding.TwoTextBinding2
import app.model.LayoutItem
import detailitem.IndentedItem
import app.observer.BaseBindingItem
import app.util2.TextViewUtils
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class NutritionChildAdapter(val processScale: Float): BaseBindingItem<Any?>() {


    override fun getItemViewType(position: Int): Int {
        // A null item list or a null item gives view type 0; a non-IndentedItem item throws
        // ClassCastException.
        val displayItem =items?.get(position)
        return (displayItem as IndentedItem?)?.level?:0
    }

    override fun bind(
        viewDataBinding: ViewDataBinding,
        item: Any,
        viewHolder: RecyclerView.ViewHolder?,
        pos: Int
    ) {

        // This cast smart-casts the parameter, and the next line shadows it with the wrapped
        // LayoutItem.
        item as IndentedItem
        val item = item.item as LayoutItem
        val isFirstItem = item.rank == 1
        val tvFirst: TextView
        val tvSecond: TextView
        // The three binding types expose their two text views under different names; any other
        // binding leaves the row untouched.
        when (viewDataBinding) {
            is TextPairBinding3 -> {
                tvFirst = viewDataBinding.tvFirst
                tvSecond = viewDataBinding.tvSecond
            }

            is TwoTextBinding -> {
                tvFirst = viewDataBinding.primaryText
                tvSecond = viewDataBinding.secondaryText
            }

            is TwoTextBinding2 -> {
                tvFirst = viewDataBinding.firstText
                tvSecond = viewDataBinding.secondText
            }

            else ->return
        }

        tvFirst.let {
            it.text = item.label
        }

        tvSecond.let {
            // Example: scale 2.5 with processScale 2 passes 5.0 to formatDecimalDigits with 1,
            // then a space and the key are appended.
            it.text =
                StringBuilder(TextViewUtils.formatDecimalDigits((item.scale * processScale), 1)).append(
                    " "
                ).append(item.key).toString()

            // The first-ranked row keeps its amount hidden
            if (isFirstItem && tvSecond.visibility == View.VISIBLE) {
                // INVISIBLE keeps the view's space in the layout while hiding it; a GONE view is
                // left as it is by both branches.
                tvSecond.visibility = View.INVISIBLE
            } else if (!isFirstItem && tvSecond.visibility == View.INVISIBLE) {
                // Recycled rows can arrive hidden from a first-ranked row, so non-first rows are
                // made visible again here.
                tvSecond.visibility = View.VISIBLE
            }
        }
    }



    /**
     * Level 2 and level 1 get their own layouts; level 0 and any other level use the base child
     * layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            2 -> R.layout.item_food_detail_nutriention_child_third
            1 -> R.layout.item_food_detail_nutriention_child_second
            else -> R.layout.item_food_detail_nutriention_child
        }
    }


}
