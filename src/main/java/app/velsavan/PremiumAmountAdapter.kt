/*
 * Binds premium amount rows for a RecyclerView, choosing a selected or unselected layout from each
 * CacheKey's secure flag and filling the row's texts from its fields. Every bound row's root gets
 * a DispatchClickListener built from this adapter, the row's binding position and kind 1.
 * onItemClick is left for the owner to set.
 */
package app.velsavan

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualTextBinding
import app.binding.ThreeTextBinding2
import app.model.CacheKey
import app.observer.BaseBindingItem
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class PremiumAmountAdapter : BaseBindingItem<Any?>() {

    var onItemClick: ((View, Int) -> Unit)? = null

    /**
     * A secure item gives type 2. A non-secure or null item gives type 1.
     */
    override fun getItemViewType(i: Int): Int {
        val item = getItem(i) as CacheKey?
        return if (item?.secure == true) {
            2
        } else 1
    }

    /**
     * Any type other than 1 and 2 falls back to the empty row layout.
     */
    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            1 -> {
                R.layout.layout_premium_amount_unselect
            }

            2 -> {
                R.layout.layout_premium_amount_selected
            }

            else -> {
                R.layout.rv_empty_item
            }
        }
    }

    override fun bind(
        dataBinding: ViewDataBinding?,
        item: Any,
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewModel = item as CacheKey
        // Takes the holder out of the recycling pool, so each row keeps its own views.
        viewHolder.setIsRecyclable(false)
        val position = viewHolder.bindingAdapterPosition
        val rootView = dataBinding?.root
        val showPrice = viewModel.path
        // Three-text layouts get a subtitle, a hint and a title. Dual-text layouts get only the
        // price and the query. Other bindings get no text.
        when (dataBinding) {
            is ThreeTextBinding2 -> {
                // Only port 4 shows the subtitle with the host text. Any other port hides it.
                if (viewModel.port == 4) {
                    dataBinding.subtitleView.visibility = View.VISIBLE
                    dataBinding.subtitleView.text = viewModel.host
                } else {
                    dataBinding.subtitleView.visibility = View.GONE
                }
                dataBinding.hintView.text = showPrice
                dataBinding.titleView.text = viewModel.query
            }

            is DualTextBinding -> {
                dataBinding.secondTextView.text = showPrice
                dataBinding.firstTextView.text = viewModel.query
            }

            else -> {}
        }
        // item点击时候的回调
        rootView?.setOnClickListener(DispatchClickListener(this, position, 1))
    }
}
