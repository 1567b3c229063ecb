/*
 * A single-type adapter that uses the layout id it was built with. bind casts each item to
 * LogOptions and makes the row's root report clicks through SelectItemClickListener to
 * onItemClick.
 */
package app.velsavan

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.LogOptions
import app.observer.SingleTypeAdapter

class SimpleItemAdapter(private val layoutId: Int) : SingleTypeAdapter<Any?>() {

    var onItemClick: ((View, Int) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int = layoutId

    override fun bind(
        dataBinding: ViewDataBinding?,
        item: Any,
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast runs before the binding check, so every item must be a LogOptions even when
        // there is no binding.
        val viewModel = item as LogOptions
        val binding = dataBinding
        if (binding != null) {
            val view = binding.root
            view?.setOnClickListener(SelectItemClickListener(viewModel, this, viewHolder))
        }
    }
}
