/*
 * One-shot layout listener: after the next global layout it updates the owner's bottom shadow for
 * the list, then unregisters itself so that it runs only once.
 */
package app.dialogs

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class RecyclerLayoutListener(private val owner: IconSelectFragment, private val recyclerView: RecyclerView): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        IconSelectFragment.updateBottomShadow(owner, recyclerView)
        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
