/*
 * Refreshes IconSelectFragment's bottom shadow on every scroll, using the stored RecyclerView
 * rather than the callback's argument.
 */
package app.dialogs

import androidx.recyclerview.widget.RecyclerView

class ScrollListener(
    private val host: IconSelectFragment,
    private val recyclerView: RecyclerView,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerItem: RecyclerView, i: Int, i2: Int) {
        IconSelectFragment.updateBottomShadow(host, recyclerView)
    }
}
