/*
 * Forwards a click with its bound position to the holder's optional listener, then closes the
 * swipe layout; a binding other than SwipeItemBaseBinding makes the cast throw.
 */
package app.velsavan

import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding.SwipeItemBaseBinding

class ItemClickListener(
    private val holder: ItemHolder,
    private val position: Int,
    private val binding: ViewDataBinding
) : View.OnClickListener {
    override fun onClick(v: View) {

        if (holder.listener != null) {

            holder.listener?.invoke(v, position)
        }

        val rootLayout = (binding as SwipeItemBaseBinding).swipeLayout
        rootLayout.close()
    }


}
