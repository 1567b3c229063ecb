/*
 * On a click, closes the permission dialog through its safe dismissal call.
 */
package app.dialogs

import android.view.View

class DismissClickListener(val dialog: PermissionDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissSafely()
    }
}
