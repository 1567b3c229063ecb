/*
 * Handles the result of a step fetch. For a DayLog with a non-empty items list, it posts items[0]
 * on a LiveEventBus channel and logs that item's steps and index. A null log or null items returns
 * silently, an empty list only logs, and errors go to Callback.ErrorLogger.
 */
package app.util2

import app.log.logCommon
import app.model.DayLog
import app.observer.Callback
import strings.StringDecoder
import com.jeremyliao.liveeventbus.LiveEventBus

class EventPostCallback : Callback<DayLog?> {
    override fun onSuccess(value: DayLog?) {
        val log = value ?: return
        val items = log.items ?: return
        if (items.isEmpty()) {
            logCommon(StringDecoder.decode("", ""))
            StringDecoder.decode("", "")
        } else {
            // Takes index 0, the first element of the list.
            val last = items[0]
            LiveEventBus
                .get<Any>(StringDecoder.decode("", ""))
                .post(last)
            logCommon(
                StringDecoder.decode("", "")
                        + last.item?.steps + StringDecoder.decode("", "")
                        + last.index
            )
            StringDecoder.decode("", "")
        }
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }

    override fun onStart() {

    }
}
