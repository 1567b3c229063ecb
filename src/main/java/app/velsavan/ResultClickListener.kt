/*
 * With kind 0, forwards the clicked view and the stored position to SearchResultAdapter's
 * onItemClick, if one is set.
 */
package app.velsavan

import android.view.View
import app.callback.MineAdapter
import app.observer.BaseBindingItem

class ResultClickListener(
    private val owner: BaseBindingItem<*>,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            (owner as SearchResultAdapter).onItemClick?.invoke(view, position)
        } else {
            owner as MineAdapter
        }
    }
}
