/*
 * Forwards every click to the given action; both id branches call it the same way.
 */
package app.listeners

import android.view.View

class ClickActionListener(
    private val id: Int,
    private val action: Function1<View, Unit>
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> {
                action.invoke(v)
            }
            else -> {
                action.invoke(v)
            }
        }
    }
}
