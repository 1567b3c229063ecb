/*
 * Turns the permission request outcome into actions: onStateChanged runs onSuccess whatever its
 * flag, while onItemsChanged picks a message string, passes it to e1_2.n with the short length,
 * and always ends by running onFailure if one was given.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.scan

import android.app.Activity
import android.widget.Toast
import androidx.appcompat.widget.e1_2
import app.text.StateListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import strings.StringDecoder
import app.util2.AppUtils

class BarcodeScanCallback(
    private val activity: Activity,
    private val onSuccess: () -> Unit,
    private val onFailure: (() -> Unit)?
) : StateListener {

    override fun onItemsChanged(list: ArrayList<*>, result: Boolean) {

        // When result is true the permission_storage_impl message is used and the app's system
        // settings page is opened as well.
        if (result) {
            val message = activity.getString(R.string.permission_storage_impl)
            StringDecoder.decode("", "")
            e1_2.n(message, Toast.LENGTH_SHORT)
            AppUtils.helpers.openAppSettings(activity)
        } else {
            val message = activity.getString(R.string.permission_storage_simple)
            StringDecoder.decode("", "")
            e1_2.n(message, Toast.LENGTH_SHORT)
        }
        onFailure?.invoke()
    }

    override fun onStateChanged(result: Boolean) {
        onSuccess()
    }

}
