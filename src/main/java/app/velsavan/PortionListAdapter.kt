/*
 * Shows LogSetting portions in a single layout. On each bind, a TitleTextBinding2 row's text view
 * gets a new PortionClickListener, so a click reaches onItemClick.
 */
package app.velsavan

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.TitleTextBinding2
import app.config.LogSetting
import app.observer.SingleTypeAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class PortionListAdapter : SingleTypeAdapter<LogSetting>() {

    override fun getLayoutId(position: Int) = R.layout.food_detail_portion_list_item

    /**
     * Receives the clicked view, the holder's current adapter position and the item at the bound
     * position; while null, clicks do nothing.
     */
    var onItemClick: ((View, Int, LogSetting) -> Unit)? = null

    override fun bind(
        binding: ViewDataBinding,
        item: Any,
        viewHolder: RecyclerView.ViewHolder?,
        pos: Int
    ) {

        when (binding) {
            is TitleTextBinding2 -> {
                binding.textView?.setOnClickListener(
                    PortionClickListener(this, viewHolder, pos)
                )
            }
        }
    }
}
