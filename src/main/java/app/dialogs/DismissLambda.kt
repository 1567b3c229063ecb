/*
 * Click action that dismisses the notification turn-on dialog it holds.
 */
package app.dialogs

import android.view.View

class DismissLambda(
    private val fragment: NotificationTurnOnFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismissSafely()
    }
}
