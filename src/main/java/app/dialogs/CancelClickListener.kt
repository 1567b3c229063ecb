/*
 * On a click, dismisses the protected-permission dialog, then runs its finish path at once.
 */
package app.dialogs

import android.view.View

class CancelClickListener(val dialog: ProtectedPermissionDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissSafely()
        dialog.navigateOrDismiss(false)
    }
}
