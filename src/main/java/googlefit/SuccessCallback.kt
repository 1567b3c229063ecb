/*
 * Routes a successful task result to a callback, either directly or through CalendarUtils.
 */
package googlefit

import app.util2.CalendarUtils
import com.google.android.gms.tasks.OnSuccessListener

class SuccessCallback(private val callbackType: Int, private val callback: (Any?) -> Unit) : OnSuccessListener<Any?> {

    override fun onSuccess(result: Any?) {
        // A type of 0 passes the result straight to the callback; any other value goes through
        // CalendarUtils.invokeCallback with two empty strings.
        when (callbackType) {
            0 -> {
                callback.invoke(result)
            }
            else -> CalendarUtils.invokeCallback("", "", callback, result)
        }
    }
}
