/*
 * Callback that, once its work succeeds, saves a reversed copy of the given rows on a
 * FoodSearchVm. It chooses the save arguments by comparing the day, month and year of two
 * calendars derived from the current time and the selected date.
 */
package app.diary

import app.util2.CalendarUtils
import app.model.Task
import app.observer.Callback
import strings.StringDecoder
import java.util.Calendar

class HistoryLoader(
    val owner: FoodSearchVm,
    val items: ArrayList<FoodSearchVm.FoodRow>
) : Callback<Any?> {
    override fun onSuccess(result: Any?) {
        // The result is ignored and only the captured rows are used; reversed() builds a new list,
        // so the caller's list is not reordered.
        val newItems = ArrayList(items.reversed())
        val sel = owner.selectedDate
        // A negative selectedDate skips the comparison and takes the default save with -1 and
        // true.
        if (sel >= 0) {
            val now = System.currentTimeMillis()
            val instance = Calendar.getInstance()
            val today = CalendarUtils.applyTimestamp(instance, now, sel)
            // Calendar fields 6, 2 and 1 are day of year, month and year. Any difference saves
            // with the remaining minutes from selectedDate and false, then returns before the
            // default save.
            if (instance.get(6) != today.get(6) || instance.get(2) != today.get(2) || instance.get(1) != today.get(1)) {
                val time = owner.selectedDate
                owner.saveEntries(newItems, Task.TaskHelper.remainingMinutes(time), false)
                val message = StringDecoder.decode("", "") + owner.selectedDate +
                        StringDecoder.decode("", "") + newItems.size
                FoodSearchVm.logDebug(message)
                return
            }
        }
        owner.saveEntries(newItems, -1, true)
        val sb = StringDecoder.decode("", "") + newItems.size
        FoodSearchVm.logDebug(sb)
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }

    override fun onStart() {
    }
}
