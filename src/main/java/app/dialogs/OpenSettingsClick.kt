/*
 * Click handler for the permission dialog. It posts true on an event-bus channel, opens a screen
 * for this app's own package through an Intent with three added flags, then dismisses the dialog.
 * requireContext throws if the dialog is detached.
 */
package app.dialogs

import android.content.Intent
import android.net.Uri
import android.view.View
import strings.StringDecoder
import com.jeremyliao.liveeventbus.LiveEventBus

class OpenSettingsClick(val owner: PermissionDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        LiveEventBus.get<Boolean>(StringDecoder.decode("", "")).post(true)
        val it = owner.requireContext()
        val intent = Intent()
        intent.action = StringDecoder.decode("", "")
        intent.data = Uri.fromParts(StringDecoder.decode("", ""), it.packageName, null)
        intent.addFlags(268435456)
        intent.addFlags(1073741824)
        intent.addFlags(8388608)
        it.startActivity(intent)
        owner.dismiss()
    }
}
