/*
 * Forwards each click to the stored action with the clicked view, whatever the kind value.
 */
package app.callback

import android.view.View

class ClickDispatcher(val kind: Int, val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> action(v)

            else -> action(v)
        }
    }
}
