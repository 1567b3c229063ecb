package app.velsavan

import android.view.View
import app.binding.SwipeItemBaseBinding

/**
 * A tap on the action behind a swiped food search row ([kind] 1, its bottom view): goes to the adapter's
 * [SearchResultAdapter.onChildClick] with the row's [position] (the page's remove click), then closes the row.
 */
class SwipeBindClickListener(
    private val binding: SwipeItemBaseBinding,
    private val position: Int,
    private val kind: Int,
    private val owner: SearchResultAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.onChildClick?.invoke(view, position)
        binding.swipeLayout.close()
    }
}
