package app.velsavan

import android.view.View

/**
 * A tap on a food search row's check area ([kind] 1, the row's top view): goes to the adapter's
 * [SearchResultAdapter.onItemLongClick] with the row's [position] (the search page hands it on as its check click).
 */
class SwipeCloseClickListener(
    private val owner: SearchResultAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onItemLongClick?.invoke(view, position)
    }
}
