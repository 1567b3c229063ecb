/*
 * Click handler that builds a permission request on the owner's current activity and sends it with
 * a callback tied to the captured activity and timestamp. It dismisses the owner dialog straight
 * away, without waiting for the result.
 */
package app.dialogs

import android.view.View
import androidx.fragment.app.FragmentActivity
import strings.StringDecoder
import app.text.PermissionRequest

internal class PickerClickAction(
    private val owner: WhyNeedPermissionDialog,
    private val activity: FragmentActivity,
    private val timestamp: Long
) : (View) -> Unit {

    override fun invoke(view: View) {
        val current = owner.requireActivity()
        val request = PermissionRequest(current)
        request.permission(StringDecoder.decode("", ""))
        val result = PermissionResultCallback(activity, timestamp)
        request.request(result)
        owner.dismissSafely()
    }
}
