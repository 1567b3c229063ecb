/*
 * Click handler that dismisses the owning permission dialog and does nothing else.
 */
package app.dialogs

import android.view.View

class OwnerDismissAction(val owner: PermissionDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        owner.dismiss()
    }
}
