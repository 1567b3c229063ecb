/*
 * Unless the row's LogOptions has priority set, forwards the click to SimpleItemAdapter's
 * onItemClick with the holder's binding position, or 0 when there is no holder. With priority set,
 * the click is ignored.
 */
package app.velsavan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.LogOptions

class SelectItemClickListener(
    private val item: LogOptions,
    private val adapter: SimpleItemAdapter,
    private val viewHolder: RecyclerView.ViewHolder?
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!item.priority) {
            adapter.onItemClick?.invoke(view, viewHolder?.bindingAdapterPosition ?: 0)
        }
    }
}
