/*
 * A bottom dialog that inflates the layout resource it was constructed with, drops its title, and
 * passes the dialog's key events to onKeyListener.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

class LayoutDialogFragment(private val layoutRef: Int = 0) : BaseBottomDialog() {

    var onKeyListener: ((DialogInterface, Int, KeyEvent) -> Boolean)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // One that the system re-creates has lost its layout and the owner that closes it, so it closes at once
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return View(inflater.context)
        }
        val root = inflater.inflate(layoutRef, container)
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With no listener set, this returns false so the dialog handles the key itself.
            setOnKeyListener { dlg, keyCode, keyEvent ->
                onKeyListener?.invoke(dlg, keyCode, keyEvent) ?: false
            }
        }
        return root
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
