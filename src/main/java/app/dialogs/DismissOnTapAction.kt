/*
 * Callback taking a view that dismisses the owning fragment whenever it is invoked.
 */
package app.dialogs

import android.view.View

class DismissOnTapAction(private val owner: NotificationTurnOnFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.dismiss()
    }


}
