/*
 * Flips one reason's selected flag on tap and swaps which of the holder's two text views is
 * visible. It then calls the adapter's onSelected callback so the owner can react to the new
 * selection.
 */
package app.clicks

import android.view.View

class ReasonClickListener(
    private val item: ReasonType,
    private val adapter: ReasonTypeAdapter,
    private val holder: ReasonTypeAdapter.ReasonViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.selected = item.selected.not()
        val unselect = holder.unselectTv
        val select = holder.selectTv
        if (item.selected) {
            select.visibility = View.VISIBLE
            unselect.visibility = View.INVISIBLE
        } else {
            select.visibility = View.INVISIBLE
            unselect.visibility = View.VISIBLE
        }
        adapter.onSelected.invoke()
    }

}
