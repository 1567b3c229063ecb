/*
 * View callback that dismisses the owning notification fragment on any click.
 */
package app.dialogs

import android.view.View

class DismissOnClickAction(private val owner: NotificationTurnOnFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.dismiss()
    }
}
