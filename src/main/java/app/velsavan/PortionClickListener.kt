/*
 * Forwards a click to PortionListAdapter.onItemClick with the holder's current adapter position (0
 * without a holder) and the item at the bound position.
 */
package app.velsavan

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PortionClickListener(
    private val owner: PortionListAdapter,
    private val holder: RecyclerView.ViewHolder?,
    private val position: Int
) :View.OnClickListener{

    override fun onClick(view: View) {
        owner.onItemClick?.invoke(view, holder?.adapterPosition?: 0,owner.getItem(position))
    }
}
