package googlefit

import app.util2.CalendarUtils
import n9.g_2

class SuccessCallback(private val callbackType: Int, private val callback: (Any?) -> Unit) : g_2 {

    override fun onSuccess(result: Any?) {
        when (callbackType) {
            0 -> {
                callback.invoke(result)
            }
            else -> CalendarUtils.invokeCallback("", "", callback, result)
        }
    }
}
