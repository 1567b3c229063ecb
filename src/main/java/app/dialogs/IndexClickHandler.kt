/*
 * Click callback that passes the clicked index to the owning fragment's selection.
 */
package app.dialogs

import android.view.View

class IndexClickHandler(private val owner: IconSelectFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, index: Int) {
        owner.setSelectedIndex(index)
    }
}
