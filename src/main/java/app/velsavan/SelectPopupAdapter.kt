/*
 * A popup list with a single layout, where only the row's image view is clickable. That click goes
 * to DispatchClickListener2 with kind 0, which reads the item at the holder's position and passes
 * it to onItemClick as a ProgressViewModel.
 */
package app.velsavan

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.HeaderBinding
import app.config.ProgressViewModel
import app.observer.SingleTypeAdapter
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class SelectPopupAdapter : SingleTypeAdapter<Any?>() {

    var onItemClick: ((View, Int, ProgressViewModel) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.fs_pop_sel_item

    override fun bind(
        dataBinding: ViewDataBinding?,
        item: Any,
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A row without a binding or without an image view gets no click listener.
        val binding = dataBinding as HeaderBinding?
        if (binding != null) {
            val view = binding.imageView
            view?.setOnClickListener(DispatchClickListener2(0, viewHolder, this))
        }
    }
}
