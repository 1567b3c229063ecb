/*
 * Shared click handler that ignores the clicked view and does nothing.
 */
package app.dialogs

import android.view.View

object NoOpViewClick : (View) -> Unit {

    override fun invoke(it: View) {
        // Intentionally does nothing.
    }
}
