/*
 * Forwards dialog key events to the owner's optional onKeyListener; when none is set, the event is
 * reported unhandled.
 */
package app.dialogs

import android.content.DialogInterface
import android.view.KeyEvent

class DialogKeyListener(private val owner: LayoutDialogFragment) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {

        return owner.onKeyListener?.invoke(dialog, keyCode, event) ?: false
    }
}
