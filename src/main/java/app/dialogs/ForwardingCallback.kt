/*
 * Forwards each (view, position, value) call to the dialog's current onClick, or does nothing when
 * it is null.
 */
package app.dialogs

import android.view.View

internal class ForwardingCallback(
    private val receiver: CalorieGoalListDialog
) : (View, Int, String) -> Unit {
    override fun invoke(view: View, position: Int, value: String): Unit =
        receiver.onClick?.invoke(view, position, value) ?: Unit
}
