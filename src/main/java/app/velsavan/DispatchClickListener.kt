/*
 * Routes a view click to the onItemClick callback of a SearchResultAdapter when kind is 0, or of a
 * PremiumAmountAdapter for any other kind, passing the stored position.
 */
package app.velsavan

import android.view.View
import app.observer.BaseBindingItem

    class DispatchClickListener(
        private val owner: BaseBindingItem<*>,
        private val position: Int,
        private val kind: Int
    ) : View.OnClickListener{

        override fun onClick(view: View) {
            when (kind) {
                0 ->(owner as SearchResultAdapter).onItemClick?.invoke(view, position)
                else ->{

                    (owner as PremiumAmountAdapter).onItemClick?.invoke(view, position)
                }
            }
        }
    }
