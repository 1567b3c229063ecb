/*
 * A click handler that dismisses the given permission dialog on any click.
 */
package app.dialogs

import android.view.View

class ViewClickHandler(
    private val fragment: WhyNeedPermissionDialog
) : (View) -> Unit {

    override fun invoke(it: View) {

        fragment.dismissSafely()
    }
}
